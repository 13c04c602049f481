// Stand-in for MapLibre's VisibleRegion (see org/maplibre/android/MapLibre.java).
package org.maplibre.android.maps;

import org.maplibre.android.geometry.LatLngBounds;

/**
 * This stub holds only the bounds, while MapLibre's VisibleRegion also carries the four corner
 * points farLeft, farRight, nearLeft and nearRight.
 */
public class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
