package app.auth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SendCodeLambda(
    private val viewModel: AuthViewModel,
    private val phoneNumber: String
) {
    /**
     * On failure, applyAuthError clears busy and returns before any cooldown timer starts here.
     */
    suspend operator fun CoroutineScope.invoke() {
        val sent = try {
            viewModel.auth.requestOtp(phoneNumber)
        } catch (t: Throwable) {
            viewModel.applyAuthError(t)
            return
        }

        // A success clears the previous error and code input and opens the code step.
        viewModel._state.update {
            it.copy(codeSentTo = phoneNumber, codeInput = "", devCode = sent.devCode, busy = false, error = null)
        }
        viewModel.startResendCooldownTimer(sent.resendAfterSeconds)
    }
}
