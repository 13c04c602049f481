// Stands for androidx.compose.animation.core.EasingKt (w.z_2): d = LinearEasing.
package w

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

object z_2 {
    @JvmField val d: Easing = LinearEasing
}
