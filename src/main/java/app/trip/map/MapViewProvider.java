/*
 * AndroidView factory that ignores the given context and returns the stored view, so the same
 * instance is shown each time the factory runs.
 */
package app.trip.map;

import kotlin.jvm.functions.Function1;

/** The AndroidView factory of a remembered map view: hands the view itself out. */
public final class MapViewProvider implements Function1 {
	public final org.maplibre.android.maps.E_2 mapView;
	public final int kind;

	public MapViewProvider(org.maplibre.android.maps.E_2 mapView, int kind) {
		this.mapView = mapView;
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object context) {
		return mapView;
	}
}
