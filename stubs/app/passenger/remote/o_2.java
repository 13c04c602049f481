// R8 name of MapLibre's CameraUpdateFactory (package renamed by the clean-up): h = newCameraPosition.
// Hands on to the MapLibre stand-in (see org/maplibre/android/MapLibre.java).
package app.passenger.remote;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.camera.CameraUpdate;
import org.maplibre.android.camera.CameraUpdateFactory;

public final class o_2 {
    private o_2() {
    }

    public static CameraUpdate h(CameraPosition position) {
        return CameraUpdateFactory.newCameraPosition(position);
    }
}
