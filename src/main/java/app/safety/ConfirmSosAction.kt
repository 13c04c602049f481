/*
 * A click handler that first sets the dialog state to false and only then calls sendSos, so the
 * dialog is already closed even if sendSos throws. invoke acts the same for every kind.
 */
package app.safety

import androidx.compose.runtime.MutableState

/**
 * Click handlers of the SOS confirmation; kind 1 is its "Send SOS" (confirmSos): the dialog in
 * [dialogState] closes and the alert goes out.
 */
class ConfirmSosAction(
    private val viewModel: TripSafetyViewModel,
    private val dialogState: MutableState<*>,
    private val kind: Int
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (dialogState as MutableState<Boolean>).value = false
        viewModel.sendSos()
    }
}
