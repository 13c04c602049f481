/*
 * Loads the emergency contacts through the view model's repository and folds the result into its
 * shared state. On success the list replaces the contacts; on failure a user message is stored.
 * Loading is cleared in both cases.
 */
package app.safety

import app.model.EmergencyContact
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ui.util.UiHelpers

class FetchContacts(private val viewModel: SafetyViewModel) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val result = runCatching<List<EmergencyContact>> {
            viewModel.safety.fetchContacts()
        }
        val contacts = result.getOrNull()
        if (contacts != null) {
            viewModel._state.update {
                it.copy(loading = false, contacts = contacts)
            }
        }
        // The error is only set here, never cleared; SafetyViewModel resets it before launching
        // this fetch.
        val onFailure = result.exceptionOrNull()
        if (onFailure != null) {
            viewModel._state.update {
                it.copy(loading = false, error = UiHelpers.getUserMessage(onFailure))
            }
        }
    }
}
