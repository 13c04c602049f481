// Stand-in for MapLibre's Property constants (see org/maplibre/android/MapLibre.java).
package org.maplibre.android.style.layers;

public final class Property {
    public static final String VISIBLE = "visible";
    public static final String NONE = "none";
    public static final String LINE_CAP_ROUND = "round";
    public static final String LINE_JOIN_ROUND = "round";

    private Property() {
    }
}
