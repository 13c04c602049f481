/*
 * e compares the raw ints directly.
 */
package n

/** Stands for androidx.compose.ui.input.key.KeyEventType's statics (R8 name n.v_2): e = equals on values. */
object v_2 {
    @JvmStatic
    fun e(first: Int, second: Int): Boolean = first == second
}
