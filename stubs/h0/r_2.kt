package h0

/**
 * Stands for androidx.compose.ui.focus.FocusRequester (R8 name h0.r_2), as returned by the library
 * copy in app/actions/ActionDispatcher.kt: b = Default, c = Cancel. Compile-only.
 */
class r_2 private constructor() {
    companion object {
        @JvmField
        val b: r_2 = r_2()

        @JvmField
        val c: r_2 = r_2()
    }
}
