package h0

import android.graphics.Rect
import android.view.View

/**
 * Stands for androidx.compose.ui.focus.FocusInteropUtils_androidKt (R8 name h0.f_2), as called by the
 * library copy in app/actions/ActionDispatcher.kt: u = toAndroidFocusDirection, r =
 * requestInteropFocus. Compile-only: the real library moves focus itself.
 */
object f_2 {
    @JvmStatic
    fun u(direction: Int): Int? = throw UnsupportedOperationException("library copy: the real focus system does this")

    @JvmStatic
    fun r(view: View, direction: Int?, rect: Rect?): Boolean =
        throw UnsupportedOperationException("library copy: the real focus system does this")
}
