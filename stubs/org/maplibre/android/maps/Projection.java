// Stand-in for MapLibre's Projection (see org/maplibre/android/MapLibre.java): the visible region
// of the map's current camera.
package org.maplibre.android.maps;

public class Projection {
    private final MapLibreMap map;

    Projection(MapLibreMap map) {
        this.map = map;
    }

    public VisibleRegion getVisibleRegion() {
        return new VisibleRegion(map.visibleBounds());
    }
}
