/*
 * Contract for supplying the camera position to apply to a given MapLibre map.
 */
package app.mapconfig;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.maps.MapLibreMap;

public interface CameraPositionProvider {
	public abstract CameraPosition cameraPositionFor(MapLibreMap map);
}
