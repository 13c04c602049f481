// Stands for androidx.compose.foundation.layout.HorizontalAlignElement(horizontal), the element
// ColumnScope.align adds. The real class is internal to foundation-layout, so compiled-form code that
// names it (app/auth/PhoneVerificationContent.kt, app/jalvefen/rider/RideScreenLambda.kt) imports this
// one, which is the real element made through the public scope function.
package B

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class HorizontalAlignElement(private val horizontal: Alignment.Horizontal) :
    Modifier by Internals.alignHorizontally(Modifier, horizontal) {

    override fun equals(other: Any?) = other is HorizontalAlignElement && other.horizontal == horizontal

    override fun hashCode() = horizontal.hashCode()
}
