package app.safety

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.location.LocationProvider
import app.model.IncidentType
import app.passenger.remote.ContactsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TripSafetyViewModel(
    savedState: SavedStateHandle,
    val safety: ContactsRepository,
    val location: LocationProvider
) : ViewModel() {

    /**
     * This is null when the screen was opened without a "rideId" argument. The share and SOS
     * bodies take a non-null id, so the caller has to handle null first.
     */
    val rideId: String? = savedState.get<String>("rideId")

    /**
     * The arguments are positional in TripSafetyState's constructor order. Every boolean starts
     * false and every nullable field starts null.
     */
    val mutableState = MutableStateFlow(TripSafetyState(false, null, null, false, null, null, false, false, null))
    /**
     * This is the read-only view for the UI. All writes go through mutableState.
     */
    val state: StateFlow<TripSafetyState> = mutableState.asStateFlow()

    // Drops the current SOS result together with its error message.
    fun clearError() {
        // Atomic update state
        var oldState: TripSafetyState
        var newState: TripSafetyState
        // sos and sosError are cleared together, and the loop retries until no concurrent update
        // is overwritten.
        do {
            oldState = mutableState.value
            newState = oldState.copy(
                sos = null,
                sosError = null
            )
        } while (!mutableState.compareAndSet(oldState, newState))
    }

    // The name the report body uses.
    internal val _state: MutableStateFlow<TripSafetyState> get() = mutableState

    /** Sends the SOS alert once per ride screen; the result or the error shows in the state. */
    fun sendSos() {
        val currentRideId = rideId ?: return
        if (mutableState.value.sendingSos) return
        mutableState.update { it.copy(sendingSos = true, sosError = null) }
        viewModelScope.launch(block = SendSosAlertLambda(this, currentRideId))
    }

    /** Asks the server for a live trip link; the panel hands it to the share sheet (ShareTripLambda). */
    fun share() {
        val currentRideId = rideId ?: return
        // One share request at a time, as the bound form (ViewModelAction kind 24) does.
        if (mutableState.value.sharing) return
        mutableState.update { it.copy(sharing = true, shareError = null) }
        viewModelScope.launch(block = ShareLinkLambda(this, currentRideId))
    }

    fun submitReport(type: IncidentType, description: String) {
        if (mutableState.value.reporting) return
        mutableState.update { it.copy(reporting = true, reportError = null) }
        viewModelScope.launch { SubmitReport(this@TripSafetyViewModel, type, description)(this) }
    }
}
