package u0

/**
 * Stands for androidx.compose.ui.input.pointer.PointerInputChange (R8 name u0.u_2), as read by the
 * library copy in app/update/UpdateUi.kt: b() = isConsumed, d = pressed, h = previousPressed.
 * Compile-only.
 */
abstract class u_2 {
    abstract val d: Boolean
    abstract val h: Boolean

    abstract fun b(): Boolean
}
