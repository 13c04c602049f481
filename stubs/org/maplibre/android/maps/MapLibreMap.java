// Stand-in for MapLibre's MapLibreMap (see org/maplibre/android/MapLibre.java): keeps the camera,
// the style with its sources and layers, and the camera listeners, and reports camera moves and
// idles. Camera changes are applied at once (no animation), each reported as a move start then an
// idle. The map's view (MapView) feeds it its size and its drags.
package org.maplibre.android.maps;

import java.util.ArrayList;
import java.util.List;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.camera.CameraUpdate;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;

public class MapLibreMap {
    public static final double TILE_SIZE = 512.0;
    public static final double MAX_ZOOM = 25.5;

    protected final List<OnCameraMoveStartedListener> moveStartedListeners = new ArrayList<>();
    protected final List<OnCameraIdleListener> idleListeners = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0, 0, 0, null);
    private Style style;
    private int width = 512;
    private int height = 512;

    public interface OnCameraMoveStartedListener {
        int REASON_API_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 2;
        int REASON_API_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.getCameraPosition(this), OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        notifyIdle();
    }

    public void animateCamera(CameraUpdate update, int durationMs) {
        setCamera(update.getCameraPosition(this), OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        notifyIdle();
    }

    public void addOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        moveStartedListeners.add(listener);
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListeners.add(listener);
    }

    public void setStyle(Style.Builder builder, Style.OnStyleLoaded loaded) {
        style = new Style(builder.getUri());
        // Calls back at once, inside setStyle; MapLibre loads the style asynchronously and calls
        // onStyleLoaded later, once loading is done.
        if (loaded != null) loaded.onStyleLoaded(style);
    }

    public Style getStyle() {
        return style;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The view's size in pixels, from MapView. */
    void setSize(int width, int height) {
        if (width > 0 && height > 0) {
            this.width = width;
            this.height = height;
        }
    }

    /** Moves the camera target by a drag of dx, dy pixels, reported as a gesture move. */
    void panBy(float dx, float dy, boolean first) {
        double scale = TILE_SIZE * Math.pow(2, cameraPosition.zoom);
        LatLng target = cameraPosition.target;
        double x = mercatorX(target.getLongitude()) - dx / scale;
        double y = mercatorY(target.getLatitude()) - dy / scale;
        y = Math.max(0.0, Math.min(1.0, y));
        LatLng moved = new LatLng(latitudeOf(y), (x - Math.floor(x)) * 360.0 - 180.0);
        CameraPosition next = new CameraPosition(moved, cameraPosition.zoom, cameraPosition.tilt, cameraPosition.bearing, cameraPosition.padding);
        if (first) {
            setCamera(next, OnCameraMoveStartedListener.REASON_API_GESTURE);
        } else {
            cameraPosition = next;
        }
    }

    void setCamera(CameraPosition position, int reason) {
        for (OnCameraMoveStartedListener listener : new ArrayList<>(moveStartedListeners)) {
            listener.onCameraMoveStarted(reason);
        }
        cameraPosition = position;
    }

    void notifyIdle() {
        for (OnCameraIdleListener listener : new ArrayList<>(idleListeners)) {
            listener.onCameraIdle();
        }
    }

    /** The part of the world the view shows at the current camera. */
    LatLngBounds visibleBounds() {
        double scale = TILE_SIZE * Math.pow(2, cameraPosition.zoom);
        double x = mercatorX(cameraPosition.target.getLongitude());
        double y = mercatorY(cameraPosition.target.getLatitude());
        double halfW = width / 2.0 / scale;
        double halfH = height / 2.0 / scale;
        double west = Math.max(-180.0, (x - halfW) * 360.0 - 180.0);
        double east = Math.min(180.0, (x + halfW) * 360.0 - 180.0);
        double north = latitudeOf(Math.max(0.0, y - halfH));
        double south = latitudeOf(Math.min(1.0, y + halfH));
        return new LatLngBounds(north, east, south, west);
    }

    /** Web Mercator x in [0, 1] of a longitude. */
    public static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Web Mercator y in [0, 1] (0 at the north edge) of a latitude. */
    public static double mercatorY(double latitude) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /** The latitude of a Web Mercator y. */
    public static double latitudeOf(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
