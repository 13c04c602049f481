// R8 static helper of maps-compose, for the library copy app/ui/ScreenContentLambda.kt index 0:
// a(state) = LocalCameraPositionState provides state.
package j

import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.staticCompositionLocalOf

object a {
  private val localCameraPositionState = staticCompositionLocalOf<V4.i_2?> { null }

  @JvmStatic
  fun a(state: V4.i_2?): ProvidedValue<V4.i_2?> = localCameraPositionState provides state
}
