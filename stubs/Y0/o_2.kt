package Y0

import android.view.View

/**
 * Stands for androidx.compose.ui.viewinterop.FocusGroupPropertiesNode (R8 name Y0.o_2), as read by
 * the library copy in app/actions/ActionDispatcher.kt: w = focusedChild. Compile-only.
 */
abstract class o_2 : c0.o_2() {
    var w: View? = null
}
