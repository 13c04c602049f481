// Stands for androidx.compose.runtime.ProvidableCompositionLocal as the theme code builds it
// (`new LocalProvider(defaultFactory)`, i.e. staticCompositionLocalOf): it holds the real static local
// and hands provides/current on to it.
package runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.staticCompositionLocalOf

class LocalProvider<T>(defaultFactory: () -> T) {
    @JvmField
    val local: ProvidableCompositionLocal<T> = staticCompositionLocalOf(defaultFactory)

    infix fun provides(value: T): ProvidedValue<T> = local provides value

    val current: T
        @Composable get() = local.current
}
