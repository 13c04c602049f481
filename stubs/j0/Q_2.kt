/*
 * brush builds a new SolidColor on every read.
 */
package j0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/**
 * Stands for androidx.compose.ui.graphics.SolidColor (R8 name j0.Q_2), built from a packed colour as
 * the compiled code does; [brush] is the real SolidColor handed on to the library.
 */
class Q_2(@JvmField val a: Long) {
    val brush: SolidColor get() = SolidColor(Color(a.toULong()))
}
