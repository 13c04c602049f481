/*
 * Adds a MapLifecycleObserver for mapView and kind to the lifecycle when the effect starts, and
 * removes that same observer when the effect is disposed.
 */
package app.trip.map;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function1;

/**
 * The effect that ties a map view to a lifecycle: while it is in the composition, the lifecycle's
 * events reach the map view through MapLifecycleObserver of the same kind.
 */
public final class MapLifecycleEffect implements Function1 {
	public final Lifecycle lifecycle;
	public final org.maplibre.android.maps.E_2 mapView;
	public final int kind;

	public MapLifecycleEffect(Lifecycle lifecycle, org.maplibre.android.maps.E_2 mapView, int kind) {
		this.lifecycle = lifecycle;
		this.mapView = mapView;
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object scope) {
		// A new observer is made on each run, and the returned dispose removes exactly that one,
		// so each run undoes only what it added.
		final MapLifecycleObserver observer = new MapLifecycleObserver(mapView, kind);
		lifecycle.addObserver(observer);
		return new DisposableEffectResult() {
			@Override
			public void dispose() {
				lifecycle.removeObserver(observer);
			}
		};
	}
}
