// R8 name of maps-compose's MarkerState (stand-in, see V4/i_2.kt): a marker's position. e = $stable.
package V4

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.google.android.gms.maps.model.LatLng

open class p0_2(position: LatLng = LatLng(0.0, 0.0)) {
  var position: LatLng by mutableStateOf(position)

  companion object {
    @JvmField
    val e: Int = 0
  }
}
