// R8 name of MapLibre's Style.Builder; d = the style URI (stand-in, see org/maplibre/android/MapLibre.java).
package org.maplibre.android.maps;

public class p_2 extends Style.Builder {
    public String d;
}
