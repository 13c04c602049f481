// Stands for androidx.compose.foundation.shape.RoundedCornerShapeKt: a = CircleShape.
package E

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape

object f_2 {
    @JvmField val a: RoundedCornerShape = CircleShape
}
