// Stand-in for MapLibre's MapRenderer (see org/maplibre/android/MapLibre.java): the stand-in map
// draws nothing, so the renderer only records whether it is paused.
package org.maplibre.android.maps.renderer;

public class MapRenderer {
    public boolean paused = true;

    public void onResume() {
        paused = false;
    }

    public void onPause() {
        paused = true;
    }
}
