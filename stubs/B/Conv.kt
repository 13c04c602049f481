// No library class: the value conversions the foundation/layout and material3 adapters share, between
// the R8-named value types (c0.p_2, O0.k, U0.i_2, H0.f_2) and packed value-class bits on
// one side and the real Compose types on the other.
package B

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object Conv {
    /** A real modifier chain under the R8 name. */
    @JvmStatic
    fun wrap(modifier: Modifier): c0.p_2 = c0.p_2.of(modifier)

    /** The real chain behind a modifier argument; null is the empty Modifier. */
    @JvmStatic
    fun modifier(modifier: Modifier?): Modifier = if (modifier == null) Modifier else c0.p_2.unwrap(modifier)

    @JvmStatic
    fun style(style: TextStyle?): TextStyle? = style

    @JvmStatic
    fun image(image: Any): ImageVector = image as ImageVector

    @JvmStatic
    fun fontWeight(weight: Any?): FontWeight? = (weight as O0.k?)?.real

    @JvmStatic
    fun textAlign(align: Any?): TextAlign? = align as TextAlign? // U0.i_2 is the boxed TextAlign

    @JvmStatic
    fun role(role: Any?): Role? = role as Role? // H0.f_2 is the boxed Role

    /** A TextUnit from its packed bits: the type in bits 32..39 (0 unspecified, 1 sp, 2 em), the value below. */
    @JvmStatic
    fun textUnit(bits: Long): TextUnit {
        val value = Float.fromBits(bits.toInt())
        return when ((bits ushr 32) and 0xff) {
            1L -> value.sp
            2L -> value.em
            else -> TextUnit.Unspecified
        }
    }

    /** A TextOverflow from its value (1 Clip, 2 Ellipsis, 3 Visible). */
    @JvmStatic
    fun overflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
}
