/*
 * A text-change callback object that writes each new text straight into its target state, with no
 * filtering or trimming. kind does not affect invoke.
 */
package safety

import androidx.compose.runtime.MutableState

/**
 * A text field's change handler that stores the typed text in the field's state. Kind 3 is the
 * profile name field; the name's length is checked on submit, not while typing.
 */
class ValueChangeLambda(
    private val target: MutableState<*>,
    private val kind: Int,
) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: String) {
        (target as MutableState<String>).value = value
    }
}
