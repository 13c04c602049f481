package h0

/**
 * Stands for androidx.compose.ui.focus.FocusDirection in its boxed form (R8 name h0.c_2), as read by
 * the library copy in app/actions/ActionDispatcher.kt: a = value; a(x, y) = equals on values.
 */
class c_2(@JvmField val a: Int) {
    companion object {
        @JvmStatic
        fun a(first: Int, second: Int): Boolean = first == second
    }
}
