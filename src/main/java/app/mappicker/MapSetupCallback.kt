/*
 * Runs once the map is ready, either right away or from the list MapPicker queues it on. It
 * applies a fixed remote style, places the camera on the given location at zoom 16, clears three
 * flags on map.b, and adds two camera listeners that share pickingState. mapState is filled last.
 */
package app.mappicker

import Q.d0_2

import auth.GeoPoint

import app.passenger.remote.o_2

import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.G_2
import org.maplibre.android.maps.p_2
import org.maplibre.android.maps.u_2

// Configures the map once it is ready: style, start position, gestures and camera listeners
class MapSetupCallback(
    val picker: MapPicker,
    val location: GeoPoint,
    val pickingState: d0_2<Boolean>,
    val selectedLocationState: d0_2<GeoPoint?>,
    val mapState: d0_2<u_2?>
) : G_2 {
    override fun a(map: u_2) {
        val style = p_2().apply {
            d = "https://tiles.openfreemap.org/styles/liberty"
        }
        map.f(style, null)
        val startPos = LatLng(
            location.latitude,
            location.longitude
        )
        val zoom = 16.0
        val update = o_2.h(CameraPosition(startPos, zoom, -1.0, -1.0, null))
        map.d()
        map.d.h(map, update)
        map.b.run {
            k_2 = false
            l = false
            e(false)
        }
        val movingListener = MovingStateListener(pickingState)
        map.e.d.add(movingListener)
        val cameraIdleListener = CameraIdleListener(map, pickingState, selectedLocationState)
        map.e.g.add(cameraIdleListener)
        // Storing the map last means anything reading mapState, such as RecenterAction, gets it
        // only after style, camera and listeners are in place.
        mapState.value = map
    }
}
