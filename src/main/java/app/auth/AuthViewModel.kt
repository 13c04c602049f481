/*
 * Holds the phone sign-in screen state in one state flow, shown read-only as uiState while the
 * action classes write through _state or mutableState. Failures go through applyAuthError, which
 * clears busy, sets a readable message and, for a resend cooldown error, restarts the countdown
 * from the server's retry value. At most one countdown coroutine runs at a time, and it lowers
 * resendInSeconds once per second until zero.
 */
package app.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.ApiException
import auth.otp.AuthService
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.util.UiHelpers

class AuthViewModel(
    internal val auth: AuthService
) : ViewModel() {

    /**
     * The phone input starts out holding just this prefix.
     */
    internal val countryCode: String = "+260"

    internal val _state = MutableStateFlow(
        AuthUiState(
            phoneInput = countryCode,
            codeSentTo = null,
            codeInput = "",
            devCode = null,
            resendInSeconds = 0,
            busy = false,
            error = null
        )
    )
    val uiState: StateFlow<AuthUiState> = _state.asStateFlow()
    /**
     * Mutable handle for the action classes; the UI reads uiState.
     */
    internal val mutableState: MutableStateFlow<AuthUiState> get() = _state

    private var resendTimerJob: Job? = null

    internal fun startResendCooldownTimer(seconds: Long) {
        // Cancelling the earlier job keeps two loops from counting the same value down twice per
        // second.
        resendTimerJob?.cancel()
        // A negative start becomes 0, so the loop below exits at once.
        val start = seconds.toInt().coerceAtLeast(0)
        _state.update { it.copy(resendInSeconds = start) }

        resendTimerJob = viewModelScope.launch {
            while (_state.value.resendInSeconds > 0) {
                delay(1000)
                _state.update { it.copy(resendInSeconds = (it.resendInSeconds - 1).coerceAtLeast(0)) }
            }
        }
    }

    internal fun applyAuthError(t: Throwable) {
        _state.update { it.copy(busy = false, error = errorMessage(t)) }
        val api = t as? ApiException
        // retryAfterSeconds arrives as text; a missing or non-numeric value leaves any running
        // timer untouched.
        if (api?.code == "OTP_RESEND_COOLDOWN") {
            val retry = api.details?.get("retryAfterSeconds")?.toLongOrNull()
            if (retry != null) startResendCooldownTimer(retry)
        }
    }

    internal fun errorMessage(t: Throwable): String {
        val api = t as? ApiException
        return when {
            // These codes are checked first, so they keep their own message even when the status
            // is 429.
            api?.code in listOf("OTP_RESEND_COOLDOWN", "SMS_UNAVAILABLE") -> UiHelpers.getUserMessage(t)
            api?.status == 429 -> "Too many attempts. Please wait a few minutes and try again."
            else -> UiHelpers.getUserMessage(t)
        }
    }
}
