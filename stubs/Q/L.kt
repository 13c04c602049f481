// Stands for the effect functions of androidx.compose.runtime (EffectsKt) as R8 merged them into Q.L:
// b(key, effect, composer) = DisposableEffect(key1, effect); c(composer, key, block) = LaunchedEffect(key1, block).
package Q

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

object L {
    @JvmStatic
    fun b(key: Any?, effect: Function1<*, *>, composer: Composer) {
        Bridge.run(composer) {
            DisposableEffect(key) { Internals.invoke1(effect, this) as DisposableEffectResult }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun c(composer: Composer, key: Any?, block: Function2<*, *, *>) {
        val effect = block as suspend CoroutineScope.() -> Unit
        Bridge.run(composer) { LaunchedEffect(key) { effect() } }
    }
}
