// Stands for androidx.compose.foundation.layout.LayoutWeightElement(weight, fill), the element
// RowScope/ColumnScope.weight adds. The real class is internal to foundation-layout, so compiled-form
// code that names it (app/di/ContentLambda.kt) imports this one, which is the real element made through
// the public scope function.
package B

import androidx.compose.ui.Modifier

class LayoutWeightElement(private val weight: Float, private val fill: Boolean) :
    Modifier by Internals.weight(Modifier, weight, fill) {

    override fun equals(other: Any?) = other is LayoutWeightElement && other.weight == weight && other.fill == fill

    override fun hashCode() = weight.hashCode() * 31 + fill.hashCode()
}
