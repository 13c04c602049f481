/*
 * Keeps one ride screen's state in a single flow, filled by polling the remote source for the ride
 * and its route, and forwards user actions to dispatcher objects. startUpdates calls refresh every
 * 15 seconds until stopUpdates or the scope ends. refresh loads the ride first and fetches the
 * route only if that load returned true. A socket observer is started at creation with this view
 * model. Route fetches are throttled by the last status and fetch time, which only loadRoute reads
 * and writes.
 */
package app.ride3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.ActionDispatcher
import app.actions.ViewModelAction
import app.model.CancelReason
import app.model.RatingTag
import app.model.RideStatus
import app.passenger.remote.RideRemoteDataSource
import auth.SessionExpiredException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ride.socket.WebSocketClient
import ui.util.UiHelpers

class TripViewModel(
    savedState: SavedStateHandle,
    private val rides: RideRemoteDataSource,
    socket: WebSocketClient
) : ViewModel() {

    /**
     * Every writer changes state through update, which applies each change to the current value.
     */
    private val _uiState = MutableStateFlow(RideUiState())
    val uiState: StateFlow<RideUiState> = _uiState.asStateFlow()
    @JvmField
    var job: Job? = null
    /**
     * Null and zero mean the first loadRoute call always fetches.
     */
    private var lastRouteStatus: RideStatus? = null
    private var lastRouteFetchMillis = 0L
    private val pollIntervalMillis = 15_000L
    /**
     * Read from the saved-state key "rideId"; when it is null, refresh does nothing.
     */
    val rideId: String? = savedState["rideId"]

    init {
        // Runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { socket.observeRide(this@TripViewModel) }
    }

    /**
     * Returns true when the ride loaded, and also when getRide returns null without throwing,
     * which leaves state unchanged; returns false on any error.
     */
    internal suspend fun loadRide(currentRideId: String): Boolean {
        val rideResult = runCatching { rides.getRide(currentRideId) }
        rideResult.getOrNull()?.let { ride ->
            _uiState.update { state ->
                state.copy(
                    ride = ride,
                    loading = false,
                    connectionProblem = null,
                    riderDistanceM = state.riderDistanceM.takeIf { ride.status == RideStatus.DRIVER_ASSIGNED || ride.status == RideStatus.DRIVER_ARRIVING },
                    riderPosition = state.riderPosition.takeIf { ride.status.isActive() },
                    riderEtaSeconds = if (ride.status.isActive()) ride.riderEtaSeconds ?: state.riderEtaSeconds else null,
                    postTrip = if (ride.status == RideStatus.RATED) state.postTrip.copy(rated = true) else state.postTrip
                )
            }
            return true
        }

        val error = rideResult.exceptionOrNull() ?: return true
        // Session expiry returns false without touching state, so no message is shown and loading
        // is left as it was.
        if (error is SessionExpiredException) return false
        _uiState.update { it.copy(loading = false, connectionProblem = UiHelpers.getUserMessage(error)) }
        return false
    }

    private suspend fun loadRoute(currentRideId: String) {
        val ride = _uiState.value.ride ?: return
        val status = ride.status
        // Finished rides drop their directions and never fetch a route.
        if (status.isFinished) {
            _uiState.update { it.copy(directions = null) }
            return
        }

        // The route is fetched again only when the status changed or a minute has passed.
        val now = System.currentTimeMillis()
        // For example, with the same status, a call 30 s after the last fetch is skipped, while
        // one 61 s later, or any status change, fetches.
        if (status == lastRouteStatus && now - lastRouteFetchMillis < 60_000) {
            return
        }
        // Recorded before fetching, so a failed fetch also waits a minute before retrying the same
        // status.
        lastRouteStatus = status
        lastRouteFetchMillis = now
        // A failed fetch is swallowed and the old directions are kept.
        runCatching { fetchRoute(rides.httpClient, currentRideId) }.getOrNull()?.let { directions ->
            _uiState.update { it.copy(directions = directions) }
        }
    }

    /**
     * These give package-level functions access to the same mutable state and data source.
     */
    internal val state: MutableStateFlow<RideUiState> get() = _uiState
    internal val mutableState: MutableStateFlow<RideUiState> get() = _uiState
    internal val remote: RideRemoteDataSource get() = rides

    /** Reloads the ride, then its route. */
    suspend fun refresh() {
        val currentRideId = rideId ?: return
        if (loadRide(currentRideId)) loadRoute(currentRideId)
    }

    /** Reloads the ride every [pollIntervalMillis] while the screen is started. */
    fun startUpdates() {
        // A second call while a loop is running starts no new one.
        if (job?.isActive == true) return
        job = viewModelScope.launch {
            while (isActive) {
                // Refresh runs before the first delay, so the ride loads as soon as updates start.
                refresh()
                delay(pollIntervalMillis)
            }
        }
    }

    fun stopUpdates() {
        // Clearing the handle lets startUpdates launch a new loop.
        job?.cancel()
        job = null
    }

    fun retryNow() {
        // Shows loading at once; this refresh runs alongside any polling loop.
        _uiState.update { it.copy(loading = true, connectionProblem = null) }
        viewModelScope.launch { refresh() }
    }

    /**
     * Delegates to the package-level function of the same name, passing this view model.
     */
    suspend fun cancelRide(rideId: String, reason: CancelReason) = app.ride3.cancelRide(this, rideId, reason)

    suspend fun acknowledgeRide(rideId: String, ok: Boolean) = app.ride3.acknowledgeRide(this, rideId, ok)

    fun cancel(reason: CancelReason) = dispatch(18, "cancel", reason)
    fun answerTripOk(ok: Boolean) = dispatch(19, "answerTripOk", ok)
    fun setStars(stars: Int) = dispatch(20, "setStars", stars)
    /**
     * RatingTag.valueOf throws IllegalArgumentException for a string that names no tag.
     */
    fun toggleTag(tag: String) = dispatch(21, "toggleTag", RatingTag.valueOf(tag))
    fun setComment(comment: String) = dispatch(-1, "setComment", comment)
    /**
     * Actions without an argument go through run rather than dispatch.
     */
    fun dismissCancelError() = run(22, "dismissCancelError")
    fun submitRating() = run(23, "submitRating")

    private fun run(kind: Int, name: String) {
        ViewModelAction(0, this, TripViewModel::class.java, name, "$name()V", 0, kind).invoke()
    }

    private fun dispatch(kind: Int, name: String, arg: Any?) {
        ActionDispatcher(1, this, TripViewModel::class.java, name, name, 0, kind).invoke(arg)
    }
}
