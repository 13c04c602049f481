// Stand-in for MapLibre's CameraPosition (see org/maplibre/android/MapLibre.java). A negative tilt
// or bearing, as callers pass for "keep", counts as 0 here.
package org.maplibre.android.camera;

import org.maplibre.android.geometry.LatLng;

public final class CameraPosition {
    public final LatLng target;
    public final double zoom;
    public final double tilt;
    public final double bearing;
    public final double[] padding;

    public CameraPosition(LatLng target, double zoom, double tilt, double bearing, double[] padding) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = Math.max(0.0, tilt);
        this.bearing = Math.max(0.0, bearing);
        this.padding = padding;
    }

    @Override
    public String toString() {
        // Tilt, bearing and padding are left out here; MapLibre's toString lists them too.
        return "Target: " + target + ", Zoom:" + zoom;
    }
}
