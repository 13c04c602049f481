/*
 * Performs one profile registration for a ProfileViewModel and writes the result into its state
 * flow. A success also registers the push token, and a session-expiry failure leaves the state
 * unchanged.
 */
package app.account

import auth.SessionExpiredException
import kotlinx.coroutines.flow.update
import ui.util.UiHelpers

/**
 * Registers displayName, then shows Ready or returns to NeedsProfile with a message.
 */
class SaveNameAction(
    private val vm: ProfileViewModel,
    private val displayName: String,
) {
    suspend operator fun invoke() {
        // Only the register call sits inside runCatching. The onSuccess and onFailure handlers
        // then run on the calling coroutine.
        runCatching { vm.passengers.register(displayName) }
            .onSuccess { profile ->
                vm.state.value = ReadyState(profile)
                // Register for push now that the profile exists.
                vm.push.registerToken(userId = null)
            }
            .onFailure { e ->
                // Session expiry is not reported as a form error.
                if (e !is SessionExpiredException) {
                    // The previous state is discarded, so saving resets to false here.
                    vm.state.update { prev ->
                        NeedsProfileState(error = UiHelpers.getUserMessage(e))
                    }
                }
            }
    }
}
