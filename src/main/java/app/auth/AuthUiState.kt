package app.auth

/**
 * phoneInput starts as the country code; resendInSeconds counts down to zero.
 */
data class AuthUiState(
    val phoneInput: String,
    val codeSentTo: String?,
    val codeInput: String,
    val devCode: String?,
    val resendInSeconds: Int,
    val busy: Boolean,
    val error: String?
)

/**
 * The screen reads the error under this name.
 */
val AuthUiState.errorMessage: String? get() = error
