/*
 * Deletes one emergency contact on the server by phone number, then updates the shared
 * SafetyViewModel state. On success the matching entries leave the local list; on failure an error
 * message is stored. Saving is cleared either way.
 */
package app.safety

import app.network.HttpMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ui.util.UiHelpers
import java.net.URLEncoder

class RemoveContact(
    private val viewModel: SafetyViewModel,
    private val phone: String
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val result = runCatching {
            // The phone becomes a path segment, so it is URL-encoded; a leading plus, as in a
            // "+260" number, is sent as %2B.
            val encoded = URLEncoder.encode(phone, Charsets.UTF_8.name())
            viewModel.safety.api.request<Unit>(HttpMethod.DELETE, "/api/v1/safety/contacts/$encoded", null, true)
        }
        // On success the contact with that phone is dropped locally, with no refetch.
        if (result.isSuccess) {
            viewModel._state.update {
                // The filter compares against the raw, unencoded phone, so every contact with that
                // number is removed.
                it.copy(saving = false, contacts = it.contacts.filter { c -> c.phone != phone })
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
