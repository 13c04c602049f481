// Stand-in for MapLibre's Source (see org/maplibre/android/MapLibre.java).
package org.maplibre.android.style.sources;

public abstract class Source {
    private final String id;

    protected Source(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
