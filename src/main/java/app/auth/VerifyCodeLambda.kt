/*
 * Verifies the code in the captured uiState snapshot for the number, clearing busy either way.
 */
package app.auth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class VerifyCodeLambda(
    private val viewModel: AuthViewModel,
    private val phoneNumber: String,
    private val uiState: AuthUiState
) {
    suspend operator fun CoroutineScope.invoke() {
        try {
            viewModel.auth.verifyOtp(phoneNumber, uiState.codeInput)
        } catch (t: Throwable) {
            // Unlike applyAuthError, this path never starts the cooldown timer.
            viewModel._state.update {
                it.copy(busy = false, error = viewModel.errorMessage(t))
            }
            return
        }

        viewModel._state.update { it.copy(busy = false) }
    }
}
