/*
 * Exposes the ride screen's state as a StateFlow and fills it by asking the remote source for the
 * active ride. loadRides runs one fetch at a time; startWatching repeats it every 15 s in a loop,
 * and stopWatching ends that loop. All jobs run in viewModelScope.
 */
package app.ride2

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.SessionExpiredException
import app.passenger.remote.RideRemoteDataSource

class RideViewModel(private val rides: RideRemoteDataSource) : ViewModel() {

    internal val uiStateFlow = MutableStateFlow<RideState>(IdleState)
    val uiState: StateFlow<RideState> = uiStateFlow.asStateFlow()

    private var loadJob: Job? = null

    fun loadRides() {
        // A call made while a fetch is still running is dropped, so the watch loop and refresh
        // never run fetches side by side.
        if (loadJob?.isActive == true) return
        // Resets an error to IdleState so a retry no longer shows the old message.
        if (uiStateFlow.value is ErrorState) uiStateFlow.value = IdleState
        loadJob = viewModelScope.launch {
            // A null ride maps to EmptyState and any other to ActiveRideState with its id; a
            // SessionExpiredException leaves the state unchanged.
            runCatching { rides.fetchActiveRide() }
                .onSuccess { ride ->
                    uiStateFlow.value = if (ride == null) EmptyState else ActiveRideState(ride.id)
                }
                .onFailure { e ->
                    if (e !is SessionExpiredException) {
                        uiStateFlow.value = ErrorState(d7.d_2.F(e))
                    }
                }
        }
    }

    private var watchJob: Job? = null

    /** Checks for a ride in progress now and every 15 s until [stopWatching]. */
    fun startWatching() {
        if (watchJob?.isActive == true) return
        watchJob = viewModelScope.launch {
            while (isActive) {
                // This call does not suspend, since it launches its own job, so the 15 s delay
                // counts from the start of each fetch, and a tick is skipped if that fetch is
                // still running.
                loadRides()
                delay(15_000L)
            }
        }
    }

    fun stopWatching() {
        // Only the loop is cancelled; a fetch that loadRides has already launched keeps running
        // and can still update the state.
        watchJob?.cancel()
        watchJob = null
    }

    fun refresh() = loadRides()
}
