// Compose ui's AndroidCompositionLocals_androidKt under the R8 member names the compiled-form code
// reads (the real file facade can't be named from Kotlin): b = LocalContext.
package platform

import androidx.compose.ui.platform.LocalContext

object AndroidCompositionLocals_androidKt {
  @JvmField
  val b = LocalContext
}
