// Stand-in for the Google Maps SDK's CameraUpdateFactory (see model/LatLng.java). Bounds are fitted
// with Web Mercator over the map's size (256 px tiles, as Google maps count zoom).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Only these three factories exist here; the SDK's zoom, scroll and newLatLngZoom updates have no
 * counterpart.
 */
public final class CameraUpdateFactory {
    public static final double TILE_SIZE = 256.0;
    /**
     * The zoom cap is fixed here, while the SDK's maximum zoom varies with map type and location.
     */
    public static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate() {
            @Override
            public CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(target, current.zoom, current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            public CameraPosition apply(CameraPosition current, int width, int height) {
                return position;
            }
        };
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            public CameraPosition apply(CameraPosition current, int width, int height) {
                if (width <= 0 || height <= 0) {
                    throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0.");
                }
                double w = Math.max(1, width - 2 * padding);
                double h = Math.max(1, height - 2 * padding);
                double dx = Math.abs(Projection.mercatorX(bounds.northeast.longitude) - Projection.mercatorX(bounds.southwest.longitude));
                double dy = Math.abs(Projection.mercatorY(bounds.northeast.latitude) - Projection.mercatorY(bounds.southwest.latitude));
                double zoomX = dx == 0 ? MAX_ZOOM : Math.log(w / (dx * TILE_SIZE)) / Math.log(2);
                double zoomY = dy == 0 ? MAX_ZOOM : Math.log(h / (dy * TILE_SIZE)) / Math.log(2);
                float zoom = (float) Math.max(0, Math.min(MAX_ZOOM, Math.min(zoomX, zoomY)));
                double centerY = (Projection.mercatorY(bounds.northeast.latitude) + Projection.mercatorY(bounds.southwest.latitude)) / 2;
                LatLng center = new LatLng(Projection.latitudeOf(centerY), (bounds.northeast.longitude + bounds.southwest.longitude) / 2);
                return new CameraPosition(center, zoom, 0f, 0f);
            }
        };
    }
}
