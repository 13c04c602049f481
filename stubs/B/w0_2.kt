// Stands for RowScope/ColumnScope.weight: a() = Modifier.weight(1f) (fill = true), R8-specialised
// without receiver or arguments.
package B

import androidx.compose.ui.Modifier

object w0_2 {
    @JvmStatic
    fun a(): c0.p_2 = Conv.wrap(Internals.weight(Modifier, 1f, true))
}
