// Stands for the merged composed{} factory lambdas of foundation-layout's window-insets padding
// modifiers (WindowInsetsPadding.android.kt), R8-merged: the constructor takes the lambda's arity (3:
// Modifier, Composer, changed) and the merged-class id. Id 4 = navigationBarsPadding (bottom bar),
// 5 = safeDrawingPadding (screen roots), 6 = statusBarsPadding (top bar). The factory is invoked by
// materializeModifier with the real composer.
package B

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

class V_2(val arity: Int, val id: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * composer and changed are ignored here, where the library's factory reads the insets through
     * the composer.
     */
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        val m = receiver as Modifier
        return when (id) {
            4 -> m.navigationBarsPadding()
            5 -> m.safeDrawingPadding()
            6 -> m.statusBarsPadding()
            else -> throw IllegalArgumentException("insets padding $id")
        }
    }
}
