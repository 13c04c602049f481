// Stands for androidx.compose.foundation.layout.PaddingKt, with OffsetKt merged in by R8:
// g = padding(all), h = padding(horizontal, vertical), j = padding$default(start, top, end, bottom,
// mask), e = offset(y) (x left at its default). Dp arguments come as raw floats (or Int literals).
package androidx.compose.foundation.layout

import B.Conv
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object b_2 {
    @JvmStatic
    fun g(modifier: Modifier, all: Float): c0.p_2 = Conv.wrap(modifier.padding(all.dp))

    @JvmStatic
    fun h(modifier: Modifier, horizontal: Number, vertical: Number): c0.p_2 =
        Conv.wrap(modifier.padding(horizontal.toFloat().dp, vertical.toFloat().dp))

    /** padding with the $default mask: bits 0-3 = start, top, end, bottom left at 0. */
    @JvmStatic
    fun j(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): c0.p_2 {
        fun side(bit: Int, v: Float) = if (mask and (1 shl bit) != 0) 0.dp else v.dp
        return Conv.wrap(modifier.padding(side(0, start), side(1, top), side(2, end), side(3, bottom)))
    }

    @JvmStatic
    fun e(modifier: Modifier, y: Float): c0.p_2 = Conv.wrap(modifier.offset(y = y.dp))
}
