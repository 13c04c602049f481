package c0

import androidx.compose.ui.Modifier

/**
 * Stands for androidx.compose.ui.Modifier (R8 name c0.p_2). The real Modifier chains returned by
 * the library are wrapped by [of] so that compiled-form code can hold them under this name; a
 * p_2 is itself a Modifier, so it goes to real Compose as it is.
 */
interface p_2 : Modifier {

    /** A real modifier chain seen as a p_2: every Modifier operation is the real chain's own. */
    private data class Wrapped(val real: Modifier) : p_2 {
        override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R = real.foldIn(initial, operation)
        override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R = real.foldOut(initial, operation)
        override fun any(predicate: (Modifier.Element) -> Boolean): Boolean = real.any(predicate)
        override fun all(predicate: (Modifier.Element) -> Boolean): Boolean = real.all(predicate)
        override fun then(other: Modifier): Modifier = real.then(unwrap(other))
        override fun toString(): String = real.toString()
    }

    companion object {
        /** The real [modifier] under this name (a p_2 stays as it is). */
        @JvmStatic
        fun of(modifier: Modifier): p_2 = modifier as? p_2 ?: Wrapped(modifier)

        /** The real chain behind [modifier], for handing on to the library. */
        @JvmStatic
        fun unwrap(modifier: Modifier): Modifier = (modifier as? Wrapped)?.real ?: modifier
    }
}
