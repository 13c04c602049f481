// Stands for androidx.compose.foundation.CanvasKt: a = Canvas(modifier, onDraw).
package j6

import B.Conv
import Q.Bridge
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

object l_2 {
    /**
     * The changed flags are never read here, while the compiled library Canvas uses them to skip
     * recomposition.
     */
    @JvmStatic
    fun a(modifier: Modifier, onDraw: Function1<*, *>, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val draw = onDraw as DrawScope.() -> Unit
        val m = Conv.modifier(modifier)
        Bridge.run(composer) { Canvas(m, draw) }
    }
}
