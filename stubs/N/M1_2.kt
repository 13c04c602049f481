// Stands for androidx.compose.material3.TextKt: b = Text(String, ...) (JVM `Text--4IGK_g`), in the
// compiled shape (17 parameters, composer, $changed, $changed1, $default) and, for the source-form
// calls in app/update/UpdateUi.kt, as a @Composable overload with named parameters.
package N

import B.Conv
import Q.Bridge
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextDecoration

object M1_2 {
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        // changed and changed1 are ignored here, while the real Text reads them to decide whether
        // it may skip.
        fun given(bit: Int) = default and (1 shl bit) == 0
        val m = if (given(1)) Conv.modifier(modifier) else Modifier
        val c = if (given(2)) Color(color.toULong()) else Color.Unspecified
        val size = Conv.textUnit(if (given(3)) fontSize else 0L)
        val spacing = Conv.textUnit(if (given(7)) letterSpacing else 0L)
        val height = Conv.textUnit(if (given(10)) lineHeight else 0L)
        val clip = Conv.overflow(if (given(11)) overflow else 1)
        val wrap = if (given(12)) softWrap else true
        val lines = if (given(13)) maxLines else Int.MAX_VALUE
        val min = if (given(14)) minLines else 1
        @Suppress("UNCHECKED_CAST")
        val layout = if (given(15)) onTextLayout as ((TextLayoutResult) -> Unit)? else null
        val st = if (given(16)) Conv.style(style) else null
        Bridge.run(composer) {
            Text(
                text, m, c, size, fontStyle as FontStyle?, Conv.fontWeight(fontWeight), fontFamily as FontFamily?,
                spacing, textDecoration as TextDecoration?, Conv.textAlign(textAlign), height, clip, wrap, lines,
                min, layout, st ?: LocalTextStyle.current,
            )
        }
    }

    /** Source form: `M1_2.b("…", style = …, color = …)`. */
    @Composable
    fun b(text: String, modifier: Modifier = Modifier, color: Long? = null, style: TextStyle? = null) {
        // Takes only text, modifier, color as raw Color bits, and style; every other Text
        // parameter keeps its default.
        Text(
            text, modifier, color = if (color != null) Color(color.toULong()) else Color.Unspecified,
            style = Conv.style(style) ?: LocalTextStyle.current,
        )
    }
}
