// Stands for androidx.compose.material3.ColorSchemeKt: a = LocalColorScheme. Here it is a local of the
// N.V_2 copy, computed from the real LocalColorScheme that MaterialTheme provides, so both
// `composer.k(N.Y_2.a) as N.V_2` (compiled form) and `Y_2.a.current.s` (source form) read it.
package N

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

object Y_2 {
    @JvmField
    val a: ProvidableCompositionLocal<V_2> = compositionLocalWithComputedDefaultOf {
        V_2.from(Internals.colorScheme().currentValue)
    }
}
