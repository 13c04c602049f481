/*
 * Binds a submit handler to a text field's state. The field is read at click time, and onSubmit
 * must be a one-argument function, or the cast fails.
 */
package forms

import androidx.compose.runtime.MutableState

/**
 * A form's submit click: hands the field's current text to the form's submit handler. Kind 2 is the
 * profile name form's "Continue" (the handler is the view model's name submit).
 */
class FormActionLambda(
    private val onSubmit: Any,
    private val field: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onSubmit as (Any?) -> Any?).invoke(field.value)
    }
}
