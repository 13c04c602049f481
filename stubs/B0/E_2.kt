package B0

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.geometry.Rect

/**
 * Stands for androidx.compose.ui.platform.AndroidComposeView (R8 name B0.E_2), as read by the library
 * copy in app/actions/ActionDispatcher.kt (focus and apply-changes lambdas): focusOwner; z0 =
 * endApplyChangesListeners; v() = onFetchFocusRect(). Compile-only: real Compose makes its own view.
 */
abstract class E_2(context: Context) : ViewGroup(context) {
    abstract val focusOwner: androidx.compose.ui.focus.b_2
    abstract val z0: S.d_2

    abstract fun v(): Rect?
}
