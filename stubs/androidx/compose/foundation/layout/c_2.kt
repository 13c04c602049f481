// Stands for androidx.compose.foundation.layout.SizeKt: b = fillMaxSize(), c = fillMaxWidth(fraction),
// d = height(dp), i = size(dp), f = heightIn$default(min, max, mask). Dp arguments come as raw floats.
package androidx.compose.foundation.layout

import B.Conv
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmField val b: c0.p_2 = Conv.wrap(Modifier.fillMaxSize())

    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): c0.p_2 = Conv.wrap(modifier.fillMaxWidth(fraction))

    @JvmStatic
    fun d(modifier: Modifier, height: Float): c0.p_2 = Conv.wrap(modifier.height(height.dp))

    @JvmStatic
    fun i(modifier: Modifier, size: Float): c0.p_2 = Conv.wrap(modifier.size(size.dp))

    /** heightIn with the $default mask: bit 0 = min, bit 1 = max unspecified. */
    @JvmStatic
    fun f(modifier: Modifier, min: Float, max: Number, mask: Int): c0.p_2 = Conv.wrap(
        modifier.heightIn(
            if (mask and 1 != 0) Dp.Unspecified else min.dp,
            if (mask and 2 != 0) Dp.Unspecified else max.toFloat().dp,
        )
    )
}
