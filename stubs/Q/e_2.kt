// Stands for the runtime statics R8 merged into Q.e_2: B = Updater.set, E = Updater.update,
// F = updateChangedFlags, w = mutableStateOf(value, policy), t = invalidApplier,
// a = CompositionLocalProvider(value, content). Each hands on to the real runtime with the real composer.
package Q

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

object e_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun B(composer: Composer, value: Any?, block: Function2<*, *, *>) {
        Updater<Any?>(q.unwrap(composer)).set(value, block as Any?.(Any?) -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun E(composer: Composer, value: Any?, block: Function2<*, *, *>) {
        Updater<Any?>(q.unwrap(composer)).update(value, block as Any?.(Any?) -> Unit)
    }

    @JvmStatic
    fun F(flags: Int): Int = Internals.updateChangedFlags(flags)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> w(value: T, policy: Any?): d0_2<T> {
        val real = if (policy == null || policy is e0_2) structuralEqualityPolicy() else policy as SnapshotMutationPolicy<T>
        return d0_2(mutableStateOf(value, real))
    }

    @JvmStatic
    fun t() = Internals.invalidApplier()

    @JvmStatic
    fun a(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) {
        // The changed flags are not used here, whereas the runtime's compiled
        // CompositionLocalProvider reads them to decide whether it may skip.
        Bridge.run(composer) { CompositionLocalProvider(value) { Bridge.content2(content) } }
    }
}
