// R8 name of the Google Maps SDK's MapView, for the maps-compose copies only (app/ui/MapReadyCoroutine,
// MemoryTrimCallbacks, UiHelpers): a plain placeholder view (the SDK needs Play services, see
// README). a = onLowMemory; j = its lifecycle helper: b the map delegate once created, a the
// callbacks waiting for it.
package w3

import android.content.Context
import android.widget.FrameLayout

open class b_2(context: Context) : FrameLayout(context) {
  @JvmField
  val j = LifecycleHelper()

  class LifecycleHelper {
    @JvmField
    var b: Any? = null

    @JvmField
    val a: MutableList<Any?> = ArrayList()
  }

  /**
   * Empty here; MapView's onLowMemory hands it to the map delegate.
   */
  fun a() {
  }
}
