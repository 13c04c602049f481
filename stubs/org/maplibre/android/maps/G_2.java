// R8 name of MapLibre's OnMapReadyCallback: a = onMapReady (stand-in, see org/maplibre/android/MapLibre.java).
package org.maplibre.android.maps;

public interface G_2 {
    void a(u_2 map);
}
