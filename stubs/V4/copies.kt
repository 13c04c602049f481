// R8 names of maps-compose internals used only by the library copies app/ui/MapReadyCoroutine.kt,
// app/ui/ScreenContentLambda.kt (index 0) and ui/util/UiHelpers.kt (the real maps-compose does
// their work; the Google map itself is a stand-in, see README). Compile-only: MapApplier (A_2),
// MapClickListeners (C_2), the map-ready callback (x_2), MapUpdaterState (j0_2), the MapUpdater
// update lambdas (h0_2, m_2), the MapPropertiesNode factory (g0_2), NoDrawContainerView (q0_2) and
// the closeable returned by startRenderingView (V_2).
package V4

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.AbstractApplier
import java.io.Closeable
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

open class A_2(@JvmField val d: w3.a_2, @JvmField val e: w3.b_2, @JvmField val f: C_2) : AbstractApplier<Any?>(null) {
  /**
   * These changes are dropped here, whereas maps-compose's MapApplier clears the map and notifies
   * the nodes it adds or removes.
   */
  override fun onClear() {}
  override fun insertBottomUp(index: Int, instance: Any?) {}
  override fun insertTopDown(index: Int, instance: Any?) {}
  override fun move(from: Int, to: Int, count: Int) {}
  override fun remove(index: Int, count: Int) {}
}

class C_2

class x_2(private val continuation: Continuation<w3.a_2>) {
  fun onMapReady(map: w3.a_2) = continuation.resume(map)
}

class h0_2(@JvmField val map: w3.a_2, @JvmField val id: Int) : (Any?, Any?) -> Unit {
  override fun invoke(node: Any?, value: Any?) {}
}

object m_2 {
  @JvmField val m: (Any?, Any?) -> Unit = { _, _ -> }
  @JvmField val n: (Any?, Any?) -> Unit = { _, _ -> }
  @JvmField val o: (Any?, Any?) -> Unit = { _, _ -> }
  @JvmField val p: (Any?, Any?) -> Unit = { _, _ -> }
}

class g0_2(val mapState: j0_2, val map: w3.a_2, val density: Any?, val layoutDirection: Any?) : () -> Any? {
  /**
   * This throws, whereas the maps-compose factory builds a MapPropertiesNode.
   */
  override fun invoke(): Any? = throw IllegalStateException("maps-compose internals are not part of the map stand-in")
}

class q0_2(context: Context) : FrameLayout(context) {
  init {
    setWillNotDraw(true)
  }
}

class V_2(private val container: ViewGroup, private val view: View) : Closeable {
  override fun close() {
    container.removeView(view)
  }
}
