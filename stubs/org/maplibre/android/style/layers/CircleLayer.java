// Stand-in for MapLibre's CircleLayer (see org/maplibre/android/MapLibre.java).
package org.maplibre.android.style.layers;

public class CircleLayer extends Layer {
    public CircleLayer(String id, String sourceId) {
        super(id, sourceId);
    }
}
