// Stands for the runtime statics the theme code calls under readable names: updateChangedFlags
// (RecomposeScopeImplKt) and provide = CompositionLocalProvider(value, content); handed on to Q.e_2.
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue

object ComposerUtils {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = Q.e_2.F(flags)

    @JvmStatic
    fun provide(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) =
        Q.e_2.a(value, content, composer, changed)
}
