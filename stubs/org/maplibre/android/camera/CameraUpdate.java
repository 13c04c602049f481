// Stand-in for MapLibre's CameraUpdate (see org/maplibre/android/MapLibre.java): where a camera
// change leaves the camera of a given map.
package org.maplibre.android.camera;

import org.maplibre.android.maps.MapLibreMap;

public interface CameraUpdate {
    CameraPosition getCameraPosition(MapLibreMap map);
}
