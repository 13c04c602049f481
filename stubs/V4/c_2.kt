// R8-merged maps-compose factories (stand-in, see V4/i_2.kt): a = the default CameraPositionState().
package V4

import com.google.maps.android.compose.CameraPositionState

object c_2 {
  @JvmStatic
  fun a(): i_2 = CameraPositionState()
}
