/*
 * Runs one add-contact request through the SafetyViewModel's repository and writes the outcome
 * into its shared state. A returned list replaces the contacts, or the failure becomes a user
 * message, and saving is cleared either way.
 */
package app.safety

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ui.util.UiHelpers

class AddContact(
    private val viewModel: SafetyViewModel,
    private val name: String,
    private val phone: String
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // runCatching turns any thrown exception into a failed Result, so a failure never escapes
        // this call.
        val result = runCatching { viewModel.safety.addContact(name, phone) }
        val contacts = result.getOrNull()
        if (contacts != null) {
            viewModel._state.update {
                it.copy(contacts = contacts, saving = false)
            }
        }
        val onFailure = result.exceptionOrNull()
        if (onFailure != null) {
            viewModel._state.update {
                it.copy(saving = false, error = UiHelpers.getUserMessage(onFailure))
            }
        }
    }
}
