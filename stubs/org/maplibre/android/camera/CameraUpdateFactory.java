// Stand-in for MapLibre's CameraUpdateFactory (see org/maplibre/android/MapLibre.java). Bounds are
// fitted with Web Mercator over the map's view size (512 px tiles, as MapLibre draws them).
package org.maplibre.android.camera;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.maps.MapLibreMap;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return map -> position;
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final double zoom) {
        return map -> new CameraPosition(target, zoom, map.getCameraPosition().tilt, map.getCameraPosition().bearing, null);
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return map -> {
            double width = Math.max(1, map.getWidth() - 2 * padding);
            double height = Math.max(1, map.getHeight() - 2 * padding);
            double dx = Math.abs(MapLibreMap.mercatorX(bounds.longitudeEast) - MapLibreMap.mercatorX(bounds.longitudeWest));
            double dy = Math.abs(MapLibreMap.mercatorY(bounds.latitudeNorth) - MapLibreMap.mercatorY(bounds.latitudeSouth));
            double zoomX = dx == 0 ? MapLibreMap.MAX_ZOOM : log2(width / (dx * MapLibreMap.TILE_SIZE));
            double zoomY = dy == 0 ? MapLibreMap.MAX_ZOOM : log2(height / (dy * MapLibreMap.TILE_SIZE));
            double zoom = Math.max(0, Math.min(MapLibreMap.MAX_ZOOM, Math.min(zoomX, zoomY)));
            double centerY = (MapLibreMap.mercatorY(bounds.latitudeNorth) + MapLibreMap.mercatorY(bounds.latitudeSouth)) / 2;
            LatLng center = new LatLng(MapLibreMap.latitudeOf(centerY), (bounds.longitudeEast + bounds.longitudeWest) / 2);
            return new CameraPosition(center, zoom, 0, 0, null);
        };
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
