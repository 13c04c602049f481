// Stands for the alignment lambda of Arrangement.spacedBy(space, alignment) (size, layoutDirection) ->
// offset, R8-merged: the constructor takes the lambda's arity and the merged-class id. Id 1 is the
// lambda for Alignment.CenterVertically, `{ size, _ -> alignment.align(0, size) }`.
package B

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

data class j(val arity: Int, val id: Int) : Function2<Int, LayoutDirection, Int> {
    override fun invoke(size: Int, layoutDirection: LayoutDirection): Int = when (id) {
        1 -> Alignment.CenterVertically.align(0, size)
        else -> throw IllegalArgumentException("alignment lambda $id")
    }
}
