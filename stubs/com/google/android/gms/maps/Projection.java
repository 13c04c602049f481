// Stand-in for the Google Maps SDK's Projection (see model/LatLng.java): the region a camera shows
// on a map of the given size, in Web Mercator.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    /**
     * The SDK hands a Projection out only from the map; here any camera and size can be used.
     */
    public Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    /**
     * Tilt and bearing are ignored, giving an upright box around the target, unlike the SDK's
     * region.
     */
    public VisibleRegion getVisibleRegion() {
        double scale = CameraUpdateFactory.TILE_SIZE * Math.pow(2, camera.zoom);
        double x = mercatorX(camera.target.longitude);
        double y = mercatorY(camera.target.latitude);
        double halfW = width / 2.0 / scale;
        double halfH = height / 2.0 / scale;
        LatLng southwest = new LatLng(latitudeOf(Math.min(1.0, y + halfH)), Math.max(-180.0, (x - halfW) * 360.0 - 180.0));
        LatLng northeast = new LatLng(latitudeOf(Math.max(0.0, y - halfH)), Math.min(179.999999, (x + halfW) * 360.0 - 180.0));
        return new VisibleRegion(new LatLngBounds(southwest, northeast));
    }

    /** Moves a camera's target by a drag of dx, dy pixels. */
    public static CameraPosition panned(CameraPosition camera, float dx, float dy) {
        double scale = CameraUpdateFactory.TILE_SIZE * Math.pow(2, camera.zoom);
        double x = mercatorX(camera.target.longitude) - dx / scale;
        double y = Math.max(0.0, Math.min(1.0, mercatorY(camera.target.latitude) - dy / scale));
        return new CameraPosition(new LatLng(latitudeOf(y), (x - Math.floor(x)) * 360.0 - 180.0), camera.zoom, camera.tilt, camera.bearing);
    }

    static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    static double mercatorY(double latitude) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double latitudeOf(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
