// Stands for androidx.compose.animation.core.VectorConvertersKt (w.E0_2): a = Float.VectorConverter.
package w

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter

object E0_2 {
    @JvmField val a: TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter
}
