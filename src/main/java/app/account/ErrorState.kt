/*
 * Account-screen failure state; loadProfile sets it for any failure except session expiry.
 */
package app.account

data class ErrorState(val message: String) : UiState {
    override fun toString() = "Error(message=$message)"
}
