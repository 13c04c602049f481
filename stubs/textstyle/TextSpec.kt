// Stands for androidx.compose.ui.text.TextStyle as the theme code builds it: the constructor with
// defaults in its R8 shape (the long fields and the font weight, then the default mask) and copyWith =
// TextStyle.copy with defaults (the fields the code passes, then the mask). A set mask bit keeps the
// default; bits follow the real constructor's parameter order. TextStyle is final, so a TextSpec holds
// the real style in `style`; copyWith returns the real TextStyle.
package textstyle

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

class TextSpec(
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    letterSpacing: Long,
    background: Long,
    lineHeight: Long,
    defaultMask: Int,
) {
    /**
     * Only these six fields are taken; every other TextStyle field always keeps the library
     * default, whatever the mask holds.
     */
    @JvmField
    val style: TextStyle = TextStyle(
        color = if (passed(defaultMask, 0)) color(color) else Color.Unspecified,
        fontSize = if (passed(defaultMask, 1)) textUnit(fontSize) else TextUnit.Unspecified,
        fontWeight = if (passed(defaultMask, 2)) fontWeight else null,
        letterSpacing = if (passed(defaultMask, 7)) textUnit(letterSpacing) else TextUnit.Unspecified,
        background = if (passed(defaultMask, 11)) color(background) else Color.Unspecified,
        lineHeight = if (passed(defaultMask, 17)) textUnit(lineHeight) else TextUnit.Unspecified,
    )

    companion object {
        @JvmStatic
        fun copyWith(
            style: TextStyle,
            color: Long,
            fontSize: Long,
            fontWeight: FontWeight?,
            fontFamily: FontFamily?,
            letterSpacing: Long,
            lineHeight: Long,
            textIndent: TextIndent?,
            lineHeightStyle: LineHeightStyle?,
            defaultMask: Int,
        ): TextStyle = style.copy(
            color = if (passed(defaultMask, 0)) color(color) else style.color,
            fontSize = if (passed(defaultMask, 1)) textUnit(fontSize) else style.fontSize,
            fontWeight = if (passed(defaultMask, 2)) fontWeight else style.fontWeight,
            fontFamily = if (passed(defaultMask, 5)) fontFamily else style.fontFamily,
            letterSpacing = if (passed(defaultMask, 7)) textUnit(letterSpacing) else style.letterSpacing,
            lineHeight = if (passed(defaultMask, 17)) textUnit(lineHeight) else style.lineHeight,
            textIndent = if (passed(defaultMask, 18)) textIndent else style.textIndent,
            lineHeightStyle = if (passed(defaultMask, 20)) lineHeightStyle else style.lineHeightStyle,
        )

        private fun passed(defaultMask: Int, bit: Int) = defaultMask and (1 shl bit) == 0

        private fun color(packed: Long) = Color(packed.toULong())

        /** a packed TextUnit: the unit type in bits 32..39 (1 = sp, 2 = em), the float value in the low bits */
        private fun textUnit(packed: Long): TextUnit {
            val value = Float.fromBits(packed.toInt())
            return when (packed and 0xFF_0000_0000L) {
                0x1_0000_0000L -> value.sp
                0x2_0000_0000L -> value.em
                else -> TextUnit.Unspecified
            }
        }
    }
}
