/*
 * Clears the moving flag when the MapLibre camera comes to rest and publishes its target to
 * Compose state as a GeoPoint. MovingStateListener sets the same flag to true when movement
 * starts.
 */
package app.mappicker;

import androidx.compose.runtime.MutableState;

import auth.GeoPoint;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.MapLibreMap;

public final class CameraIdleListener implements MapLibreMap.OnCameraIdleListener {
	public final MutableState isMovingState;
	public final MapLibreMap map;
	public final MutableState targetState;

	public CameraIdleListener(MapLibreMap map, MutableState isMovingState, MutableState targetState) {
		super();
		this.map = map;
		this.isMovingState = isMovingState;
		this.targetState = targetState;
	}

	@Override
	public final void onCameraIdle() {
		isMovingState.setValue(Boolean.FALSE);
		LatLng target = map.getCameraPosition().target;
		// With no target, targetState keeps its previous value.
		if (target != null) {
			GeoPoint point = new GeoPoint(target.a(), target.b());
			targetState.setValue(point);
		}
	}
}
