package app.account

import auth.SessionExpiredException
import kotlinx.coroutines.flow.update
import ui.util.UiHelpers

/**
 * Registers passengerId, then shows Ready or returns to NeedsProfile with a message.
 */
class LoadProfileAction(
    private val vm: ProfileViewModel,
    private val passengerId: String,
) {
    suspend operator fun invoke() {
        runCatching { vm.passengers.register(passengerId) }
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
