package app.safety

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.ActionFunction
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
        var oldSetup: TripSafetyState
        var newSetup: TripSafetyState
        // sos and sosError are cleared together, and the loop retries until no concurrent update
        // is overwritten.
        do {
            oldSetup = mutableState.value
            newSetup = oldSetup.copy(
                sos = null,
                sosError = null
            )
        } while (!mutableState.compareAndSet(oldSetup, newSetup))
    }

    // The names the report body uses.
    internal val _state: MutableStateFlow<TripSafetyState> get() = mutableState
    val safetyRepository: ContactsRepository get() = safety

    /** Sends the SOS alert once per ride screen; the result or the error shows in the state. */
    fun sendSos() {
        val currentRideId = rideId ?: return
        if (mutableState.value.sendingSos) return
        mutableState.update { it.copy(sendingSos = true, sosError = null) }
        viewModelScope.launch(block = SendSosAlertLambda(this, currentRideId))
    }

    fun share() {
        ActionFunction(0, this, TripSafetyViewModel::class.java, "share", "share()V", 0, 24).invoke()
    }

    fun submitReport(type: IncidentType, description: String) {
        if (mutableState.value.reporting) return
        mutableState.update { it.copy(reporting = true, reportError = null) }
        viewModelScope.launch { SubmitReport(this@TripSafetyViewModel, type, description)(this) }
    }
}
