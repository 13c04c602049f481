// Stands for androidx.compose.ui.graphics.Color's equals-impl0 and toString-impl, on packed Color longs.
package graphics

import androidx.compose.ui.graphics.Color

object ColorMath {
    @JvmStatic
    fun sameColor(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())

    @JvmStatic
    fun describe(color: Long): String = Color(color.toULong()).toString()
}
