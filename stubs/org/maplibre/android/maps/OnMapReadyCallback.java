// Stand-in for MapLibre's OnMapReadyCallback (see org/maplibre/android/MapLibre.java).
package org.maplibre.android.maps;

public interface OnMapReadyCallback {
    void onMapReady(MapLibreMap map);
}
