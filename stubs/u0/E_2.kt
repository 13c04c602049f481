package u0

import androidx.compose.ui.input.pointer.PointerEventPass

/**
 * Stands for androidx.compose.ui.input.pointer.AwaitPointerEventScope (R8 name u0.E_2), as used by
 * the library copy in app/update/UpdateUi.kt: a(pass) = awaitPointerEvent. Compile-only.
 */
interface E_2 {
    /** androidx.compose.ui.input.pointer.PointerEvent as the copy reads it: a = changes, c = type. */
    class PointerEvent(val a: List<u_2>, val c: Int)

    suspend fun a(pass: PointerEventPass): PointerEvent
}
