// Stand-in for MapLibre's CameraChangeDispatcher (see org/maplibre/android/MapLibre.java): the map's
// move-started listeners (d) and idle listeners (g).
package org.maplibre.android.maps;

import java.util.List;

public final class CameraChangeDispatcher {
    public final List<MapLibreMap.OnCameraMoveStartedListener> d;
    public final List<MapLibreMap.OnCameraIdleListener> g;

    CameraChangeDispatcher(List<MapLibreMap.OnCameraMoveStartedListener> d, List<MapLibreMap.OnCameraIdleListener> g) {
        this.d = d;
        this.g = g;
    }
}
