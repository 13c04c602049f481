// Stands for androidx.compose.foundation.text.TextFieldKeyInput, as the library copy in
// app/actions/ActionDispatcher.kt (its key handling) reads it: a = state (a.d() = layout result),
// c = value, d = editable, f = prepared-selection state, g = offset mapping, h = undo manager,
// i = dead-key combiner, j = key mapping, k = onValueChange; a(commands) applies edit commands.
// Compile-only: the real text field handles its own keys, so this path is not reached.
package F

import android.view.KeyEvent

class s0_2(
    @JvmField val a: State,
    @JvmField val c: P0.z_2,
    @JvmField val d: Boolean,
    @JvmField val f: SelectionState,
    @JvmField val g: Any?,
    @JvmField val h: Undo?,
    @JvmField val i: DeadKeys,
    @JvmField val j: Mapping,
    @JvmField val k: Function1<P0.z_2, Unit>,
) {
    fun a(commands: List<*>): Unit = throw UnsupportedOperationException("library copy: not reached")

    /** LegacyTextFieldState: d() = layoutResult. */
    abstract class State { abstract fun d(): Any? }

    /** TextPreparedSelectionState: a = cachedX. */
    class SelectionState { @JvmField var a: Float? = null }

    /** UndoManager: f = forceNextSnapshot. */
    class Undo { @JvmField var f: Boolean = false }

    /** DeadKeyCombiner: a = the pending dead key. */
    class DeadKeys { @JvmField var a: Int? = null }

    /** KeyMapping: c(event) = the command for a key event. */
    abstract class Mapping { abstract fun c(event: KeyEvent): Command? }

    /** KeyCommand: a() = editsText. */
    abstract class Command { abstract fun a(): Boolean }
}
