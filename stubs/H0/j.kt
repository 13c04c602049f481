package H0

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/** Stands for androidx.compose.ui.semantics.SemanticsModifierKt (R8 name H0.j): a = Modifier.semantics. */
object j {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): c0.p_2 =
        c0.p_2.of(modifier.semantics(mergeDescendants, properties as SemanticsPropertyReceiver.() -> Unit))
}
