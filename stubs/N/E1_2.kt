// Stands for androidx.compose.material3.SurfaceKt: a = Surface (JVM `Surface-T9BRK9s`), compiled shape
// (modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer,
// $changed, $default), and the source-form call `E1_2.a(Modifier) { … }` in UpdateUi.kt.
package N

import B.Conv
import Q.Bridge
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object E1_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
        shadowElevation: Float, border: BorderStroke?, content: Any, composer: Composer, changed: Int, default: Int,
    ) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        val m = if (given(0)) Conv.modifier(modifier) else Modifier
        // A null shape counts as not given here; the real Surface rejects null.
        val s = if (given(1) && shape != null) shape else RectangleShape
        val tonal = if (given(4)) tonalElevation else 0f
        val shadow = if (given(5)) shadowElevation else 0f
        val b = if (given(6)) border else null
        Bridge.run(composer) {
            val c = if (given(2)) Color(color.toULong()) else MaterialTheme.colorScheme.surface
            val cc = if (given(3)) Color(contentColor.toULong()) else contentColorFor(c)
            Surface(m, s, c, cc, tonal.dp, shadow.dp, b) { Bridge.content2(content) }
        }
    }

    /** Source form: `E1_2.a(Modifier.fillMaxSize()) { … }`. */
    @Composable
    fun a(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
        Surface(modifier, content = content)
    }
}
