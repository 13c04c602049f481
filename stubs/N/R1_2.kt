// Stands for androidx.compose.material3.TypographyKt: a = LocalTypography, as a local of the N.P1_2
// copy computed from the real LocalTypography.
package N

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

object R1_2 {
    @JvmField
    val a: ProvidableCompositionLocal<P1_2> = compositionLocalWithComputedDefaultOf {
        P1_2.from(Internals.typography().currentValue)
    }
}
