// Stand-in for MapLibre's LineLayer (see org/maplibre/android/MapLibre.java).
package org.maplibre.android.style.layers;

public class LineLayer extends Layer {
    public LineLayer(String id, String sourceId) {
        super(id, sourceId);
    }
}
