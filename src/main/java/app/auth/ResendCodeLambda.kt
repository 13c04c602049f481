/*
 * Requests a new code for the stored number, resets the code step with the returned dev code, and
 * restarts the cooldown from resendAfterSeconds.
 */
package app.auth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ResendCodeLambda(
    private val viewModel: AuthViewModel,
    private val phoneNumber: String
) {
    suspend operator fun CoroutineScope.invoke() {
        val sent = try {
            viewModel.auth.requestOtp(phoneNumber)
        } catch (t: Throwable) {
            viewModel.applyAuthError(t)
            // Returning here skips the state update and the timer restart.
            return
        }

        viewModel._state.update {
            it.copy(
                codeSentTo = phoneNumber,
                codeInput = "",
                devCode = sent.devCode,
                busy = false
            )
        }
        viewModel.startResendCooldownTimer(sent.resendAfterSeconds)
    }
}
