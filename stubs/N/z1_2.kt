// Stands for androidx.compose.material3.ShapesKt: a = LocalShapes, as a local of the N.x1_2 copy
// computed from the real LocalShapes.
package N

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

object z1_2 {
    @JvmField
    val a: ProvidableCompositionLocal<x1_2> = compositionLocalWithComputedDefaultOf {
        x1_2.from(Internals.shapes().currentValue)
    }
}
