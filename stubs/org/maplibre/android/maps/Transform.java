// Stand-in for MapLibre's Transform (see org/maplibre/android/MapLibre.java): h = moveCamera.
package org.maplibre.android.maps;

import org.maplibre.android.camera.CameraUpdate;

public final class Transform {
    public void h(MapLibreMap map, CameraUpdate update) {
        map.moveCamera(update);
    }
}
