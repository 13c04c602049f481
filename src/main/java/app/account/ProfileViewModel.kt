package app.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.otp.AuthService
import app.actions.RefreshCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.passenger.remote.PassengerApi
import app.push.PushService
import auth.SessionExpiredException
import ui.util.UiHelpers

/**
 * Loads the passenger profile and exposes the account screen state as [uiState].
 */
class ProfileViewModel(
    val auth: AuthService,
    val passengers: PassengerApi,
    val push: PushService,
) : ViewModel() {

    private val _state = MutableStateFlow<UiState>(LoadingState)
    val uiState: StateFlow<UiState> = _state.asStateFlow()
    /**
     * Mutable handle for the action classes in this package; the UI reads uiState.
     */
    internal val state: MutableStateFlow<UiState> get() = _state

    init {
        // Each sign-in reaches the collector until the view model is cleared.
        viewModelScope.launch {
            auth.signedInSession
                .filterNotNull()
                .collect(RefreshCollector(this@ProfileViewModel, 7))
        }
    }

    /**
     * A null fetch result means no profile exists yet, giving NeedsProfile.
     */
    suspend fun loadProfile() {
        // Loading is shown before every fetch, including refreshes.
        _state.value = LoadingState
        runCatching { passengers.fetchProfile() }
            .onSuccess { profile ->
                _state.value = if (profile == null) NeedsProfileState() else ReadyState(profile)
                // Register for push once a profile exists.
                if (profile != null) push.registerToken(userId = null)
            }
            .onFailure { e ->
                if (e !is SessionExpiredException) {
                    // On session expiry the state stays Loading instead of showing an error.
                    _state.value = ErrorState(UiHelpers.getUserMessage(e))
                }
            }
    }

    /** Registers the passenger under [name]; the name form's submit has checked it. */
    suspend fun saveName(name: String) = SaveNameAction(this, name)()
}
