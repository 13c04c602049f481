package Y0

import android.graphics.Rect
import android.view.View

/**
 * Stands for androidx.compose.ui.viewinterop.FocusGroupNode_androidKt (R8 name Y0.j), as called by the
 * library copy in app/actions/ActionDispatcher.kt: c = getView, b = getCurrentlyFocusedRect, a =
 * containsDescendant. Compile-only: the real library moves focus itself.
 */
object j {
    /**
     * All three throw, whereas Compose UI's versions return the view, the focused rectangle and
     * whether one view contains the other.
     */
    @JvmStatic
    fun c(node: c0.o_2): View = throw UnsupportedOperationException("library copy: the real focus system does this")

    @JvmStatic
    fun b(focusOwner: androidx.compose.ui.focus.b_2, hostView: View, view: View): Rect =
        throw UnsupportedOperationException("library copy: the real focus system does this")

    @JvmStatic
    fun a(view: View, other: View): Boolean =
        throw UnsupportedOperationException("library copy: the real focus system does this")
}
