package B0

import android.content.Context
import androidx.compose.ui.platform.AbstractComposeView

/**
 * Stands for androidx.compose.ui.platform.AbstractComposeView (R8 name B0.E0_2): the real view, with
 * c() = disposeComposition() under its R8 name.
 */
abstract class E0_2(context: Context) : AbstractComposeView(context) {
    fun c() = disposeComposition()
}
