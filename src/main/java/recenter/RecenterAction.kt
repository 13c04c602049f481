/*
 * A plain function object that carries its point and the map state, so it can go wherever a () ->
 * Unit click is expected.
 */
package recenter

import androidx.compose.runtime.MutableState
import auth.GeoPoint
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap

/**
 * "Back to where the map started": moves the map's camera back over the point the picker opened on,
 * at the zoom it shows. Does nothing while the map isn't ready.
 */
class RecenterAction(
    val kind: Int,
    val location: GeoPoint,
    val mapState: MutableState<out MapLibreMap?>,
) : () -> Unit {
    override fun invoke() {
        // The state is read at click time, not at construction, so a map attached later is picked
        // up.
        val map = mapState.value ?: return
        val target = LatLng(location.latitude, location.longitude)
        // Only the centre moves: the current zoom is reused, and the camera animates over 300 ms.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(target, map.cameraPosition.zoom), 300)
    }
}
