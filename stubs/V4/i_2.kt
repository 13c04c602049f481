// R8 name of maps-compose's CameraPositionState (stand-in: the Google Maps SDK needs Play
// services, see README). Keeps the camera position, whether it is moving, and the map's size, so
// a projection of what the map shows can be had; camera updates are applied at once. h = Saver.
package V4

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

open class i_2(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)) {
  var position: CameraPosition by mutableStateOf(position)

  var isMoving: Boolean by mutableStateOf(false)
    internal set

  /** The map's size in pixels, set by the map showing this state. */
  internal var size by mutableStateOf(Pair(0, 0))

  /** What the map shows, or null while it has no size yet. */
  val projection: Projection?
    get() = size.let { (w, h) -> if (w > 0 && h > 0) Projection(position, w, h) else null }

  fun move(update: CameraUpdate) {
    position = update.apply(position, size.first, size.second)
  }

  /**
   * Here durationMs is ignored and the update lands at once, whereas maps-compose's
   * CameraPositionState animates the map and suspends until the animation ends.
   */
  suspend fun animate(update: CameraUpdate, durationMs: Int = Int.MAX_VALUE) {
    isMoving = true
    try {
      move(update)
    } finally {
      isMoving = false
    }
  }

  companion object {
    @JvmField
    val h: H.u_2<i_2, Any> = object : H.u_2<i_2, Any>, Saver<i_2, Any> by Saver(
      save = { arrayListOf(it.position.target.latitude, it.position.target.longitude, it.position.zoom.toDouble(), it.position.tilt.toDouble(), it.position.bearing.toDouble()) },
      restore = {
        val v = (it as List<*>).map { d -> (d as Number).toDouble() }
        CameraPositionState(CameraPosition(LatLng(v[0], v[1]), v[2].toFloat(), v[3].toFloat(), v[4].toFloat()))
      },
    ) {}
  }
}
