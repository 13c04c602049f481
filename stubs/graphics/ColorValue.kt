// Stands for androidx.compose.ui.graphics.Color as the theme code builds it: fromArgb(argb) = Color(argb)
// (ColorKt), as the packed Color long the compiled-form code passes around.
package graphics

import androidx.compose.ui.graphics.Color

object ColorValue {
    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb).value.toLong()
}
