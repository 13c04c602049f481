// Stands for androidx.compose.foundation.text.selection.TextFieldPreparedSelection(value, offsetMapping,
// layoutResult, state), as the library copy in app/actions/ActionDispatcher.kt reads it: f = selection
// (packed range), g = text. Compile-only: the real text field prepares its own selections.
package J

/**
 * offsetMapping, layoutResult and state are dropped; the real class keeps them.
 */
class S_2(value: P0.z_2, offsetMapping: Any?, layoutResult: Any?, state: F.s0_2.SelectionState) {
    @JvmField var f: Long = value.b
    @JvmField var g: P0.z_2.AnnotatedString = value.a
}
