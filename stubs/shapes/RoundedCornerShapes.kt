// Stands for androidx.compose.foundation.shape.RoundedCornerShapeKt as the theme code calls it:
// rounded(dp) = RoundedCornerShape(dp.dp).
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object RoundedCornerShapes {
    @JvmStatic
    fun rounded(radiusDp: Int): RoundedCornerShape = RoundedCornerShape(radiusDp.dp)
}
