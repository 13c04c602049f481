/*
 * Drives the ride request through pickup, destination and review stages, keeping everything in one
 * RideRequestState flow that the screen observes and these methods rewrite with update. Each end
 * is a SectionSpec: a located point, a map pin, a directory place or a described address, and
 * located or pinned ends can later get a nearby place attached. Some launched work is held in Job
 * fields, so a repeat call is either ignored while it runs (location, poller) or replaces it
 * (search). confirmRide turns both ends into GeoLocation values and submits them with an
 * idempotency key that lasts until reset.
 */
package app.map.view

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.ActionDispatcher
import app.actions.ViewModelAction
import app.location.LocationFound
import app.location.LocationProvider
import app.passenger.remote.PlaceAutocomplete
import app.passenger.remote.PlaceApi
import app.passenger.remote.RideRemoteDataSource
import auth.GeoLocation
import auth.GeoPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * sessionIdProvider is called only when confirmRide needs a new idempotency key.
 */
class RidePlanViewModel(
    private val rides: RideRemoteDataSource,
    private val places: PlaceApi,
    private val location: LocationProvider,
    private val autocomplete: PlaceAutocomplete,
    private val sessionIdProvider: () -> String,
) : ViewModel() {

    /**
     * requestLocation and locate share this job, so a second request from either one is dropped
     * while a lookup is active.
     */
    internal var resolveJob: Job? = null
    /**
     * Cancelled when a new search starts or the search is cleared.
     */
    private var searchJob: Job? = null
    private var estimateJob: Job? = null
    private var lookupJob: Job? = null
    /**
     * The idempotency key for submissions; it is null until the first confirmRide and is cleared
     * by reset.
     */
    private var sessionToken: String? = null
    /**
     * All screen state lives here; state exposes it read-only.
     */
    internal val stateFlow = MutableStateFlow(RideRequestState())
    val state: StateFlow<RideRequestState> = stateFlow.asStateFlow()

    /**
     * Sets Locating and clears the error before launching. A fix becomes a CurrentLocation pickup
     * with no nearby place yet. Unavailable gives a settings hint, and Error passes on the
     * provider's message; both failures return locating to Idle.
     */
    fun requestLocation() {
        if (resolveJob?.isActive == true) return
        stateFlow.update { it.copy(locating = Locating, error = null) }
        resolveJob = viewModelScope.launch {
            when (val r = location.currentLocation()) {
                is LocationResult.Found -> stateFlow.update {
                    it.copy(
                        pickup = CurrentLocation(r.point, r.accuracyMeters, near = null),
                        locating = Found(r.accuracyMeters),
                        error = null,
                    )
                }
                is LocationResult.Unavailable -> stateFlow.update {
                    it.copy(locating = Idle, error = "Pickup permission needed. Enable location in settings.")
                }
                is LocationResult.Error -> stateFlow.update {
                    it.copy(locating = Idle, error = r.message)
                }
            }
        }
    }

    // Only located or pinned points get a nearby-place lookup.
    fun loadNearby(target: RideMode) {
        // The end is read once, before launching, and the stored state is compared with this
        // snapshot afterwards.
        val spec = when (target) {
            RideMode.PICKUP -> stateFlow.value.pickup
            RideMode.DESTINATION -> stateFlow.value.dropoff
        }
        if (spec !is CurrentLocation && spec !is MapPin) return
        val point = spec?.spec ?: return
        viewModelScope.launch {
            // A null result leaves the state untouched.
            val near = places.nearest(point) ?: return@launch
            val updated = when (spec) {
                is CurrentLocation -> spec.copy(near = near)
                is MapPin -> spec.copy(near = near)
                else -> return@launch
            }
            // An end changed during the lookup keeps its newer value.
            stateFlow.update { s ->
                when (target) {
                    // Data-class equality decides: if the user pins a new point while the lookup
                    // runs, s.pickup no longer equals spec and the result is dropped.
                    RideMode.PICKUP -> if (s.pickup == spec) s.copy(pickup = updated) else s
                    RideMode.DESTINATION -> if (s.dropoff == spec) s.copy(dropoff = updated) else s
                }
            }
        }
    }

    /**
     * Cancels the earlier job, then stores the query with loading on and the error cleared. The
     * launched job runs PlaceSearchLoader and then the autocomplete call, both with the same
     * immediate flag. Only after both does the autocomplete list land in google, with loading
     * false and loaded true.
     */
    fun search(query: String, immediate: Boolean) {
        searchJob?.cancel()
        stateFlow.update { it.copy(search = it.search.copy(query = query, loading = true, error = null)) }
        searchJob = viewModelScope.launch {
            PlaceSearchLoader(immediate, query, this@RidePlanViewModel).load()
            val found = autocomplete.search(query, immediate)
            stateFlow.update { it.copy(search = it.search.copy(google = found, loading = false, loaded = true)) }
        }
    }

    /** Handles a back press; returns false when there is no earlier step to return to. */
    fun onBack(): Boolean {
        val current = stateFlow.value
        // While a submission is in flight, the press is consumed and nothing changes.
        if (current.submitting) return true
        // An open map is closed before any stage changes.
        if (current.mapRequest != null) {
            closeMap()
            return true
        }
        return when (current.stage) {
            // Returning false lets back() close the screen.
            RideStage.PICKUP -> false
            RideStage.DESTINATION -> {
                stateFlow.update { it.copy(stage = RideStage.PICKUP, error = null) }
                true
            }
            RideStage.REVIEW -> {
                // Leaving review also drops the confirmation.
                stateFlow.update { it.copy(stage = RideStage.DESTINATION, error = null, confirmed = false) }
                true
            }
        }
    }

    fun closeMap() {
        stateFlow.update { it.copy(mapRequest = null) }
    }

    fun confirmRide() {
        val current = stateFlow.value
        // Blocks a second submission while one runs, and any submission once a ride exists.
        if (current.submitting || current.ride != null) return
        if (current.stage != RideStage.REVIEW) return
        // Each end becomes a GeoLocation with its typed query as the label. A missing end stops
        // here, before submitting is set.
        val pickup = current.pickup?.toPlace(current.pickupQuery) ?: return
        val dropoff = current.dropoff?.toPlace(current.dropoffQuery) ?: return

        // One session id is reused for every attempt until reset() clears it.
        val idempotencyKey = sessionToken ?: sessionIdProvider().also { sessionToken = it }
        // submitting is set before launching, so the guard above, onBack and isBusy see it at
        // once.
        stateFlow.update { it.copy(submitting = true, error = null) }

        viewModelScope.launch {
            // On Error the token is kept, so a retry sends the same key. On Success the ride is
            // stored, which blocks further confirms.
            when (
                val result = rides(
                    pickup = pickup,
                    dropoff = dropoff,
                    idempotencyKey = idempotencyKey,
                )
            ) {
                is RideRequestResult.Success -> stateFlow.update {
                    it.copy(
                        submitting = false,
                        ride = result.value,
                        error = null,
                    )
                }
                is RideRequestResult.Error -> stateFlow.update {
                    it.copy(submitting = false, error = result.message)
                }
            }
        }
    }

    /**
     * Clearing the token makes the next confirmRide ask sessionIdProvider for a new key.
     */
    fun reset() {
        sessionToken = null
        stateFlow.update { it.copy(confirmed = false) }
    }

    /**
     * Module-internal access to the state holder and the three sources.
     */
    internal val mutableState get() = stateFlow
    internal val placesRepo get() = places
    internal val ridesRepo get() = rides
    internal val locationSource get() = location

    /** The lookup that runs before the map opens when no point is known yet. */
    internal var locateJob: Job? = null

    /** The nearby-riders refresh; it runs while the screen is started. */
    @JvmField
    var job: Job? = null

    /**
     * Goes through MutableStateFlow.update, which can run block more than once if the state
     * changes concurrently, so block must not have side effects.
     */
    internal fun updateState(block: RideRequestState.() -> RideRequestState) = stateFlow.update(block)

    /**
     * True only while a submission is in flight.
     */
    fun isBusy(): Boolean = stateFlow.value.submitting

    /** Any change to an end drops a confirmation given for the old one. */
    fun goBack() = reset()

    /** Opens the map at the device's location, or at the service area when there is no fix. */
    suspend fun locateFor(mode: RideMode) {
        // Any result other than LocationFound, including null, takes the fallback branch.
        val found = location.locate() as? LocationFound
        if (found != null) {
            stateFlow.update { it.copy(locating = Idle, mapRequest = MapRequest(mode, found.point)) }
        } else {
            // Without a fix, mapLoading is raised and MapOpener takes over for this mode.
            stateFlow.update { it.copy(locating = Idle, mapLoading = true) }
            MapOpener(this, mode).step()
        }
    }

    /** Looks up the named place near a located or pinned end. */
    fun resolveTarget(mode: RideMode) {
        val end = if (mode == RideMode.PICKUP) stateFlow.value.pickup else stateFlow.value.destination
        if (end !is CurrentLocation && end !is MapPin) return
        val point = end.spec
        // The lookup is launched without being kept in a Job field, so repeated calls can overlap.
        viewModelScope.launch { MarkerPointUpdater(this@RidePlanViewModel, point, mode).step() }
    }

    /** Names the located or pinned ends that have no nearby place yet. */
    suspend fun resolveUntilReady() {
        // Each step is awaited in turn; an end that already has a nearby place is skipped.
        for (mode in RideMode.values()) {
            val end = if (mode == RideMode.PICKUP) stateFlow.value.pickup else stateFlow.value.destination
            if (end is CurrentLocation && end.near == null) MarkerPointUpdater(this, end.point, mode).step()
            if (end is MapPin && end.near == null) MarkerPointUpdater(this, end.point, mode).step()
        }
    }

    /**
     * Cancels any pending search job and resets the panel to an empty PlaceSearchState.
     */
    fun clearSearch() {
        searchJob?.cancel()
        stateFlow.update { it.copy(search = PlaceSearchState()) }
    }

    /** Starts the nearby-riders refresh unless it already runs. */
    fun start() {
        if (job?.isActive == true) return
        job = viewModelScope.launch { with(NearbyRiderPoller(this@RidePlanViewModel)) { step() } }
    }

    /**
     * ON_START starts the poller (nothing happens if it is active) and ON_STOP cancels it; other
     * events are ignored.
     */
    fun onEvent(event: Any?) {
        when (event) {
            Lifecycle.Event.ON_START -> start()
            Lifecycle.Event.ON_STOP -> job?.cancel()
        }
    }

    /**
     * Accepts either a map of permission results or a single Boolean. For example, {fine=false,
     * coarse=true} counts as granted and calls locate, while an empty map counts as denied.
     */
    fun onPermissionResult(granted: Any?) {
        val anyGranted = if (granted is Map<*, *>) granted.values.any { it == true } else granted == true
        if (anyGranted) locate() else stateFlow.update { it.copy(status = LocationDenied) }
    }

    /** The location-settings answer before confirming; the request goes ahead either way. */
    fun onResolutionResult(result: Any?) = confirmRide()

    /**
     * Context and launcher are not used; this submits directly.
     */
    fun confirm(context: Context, launcher: Any?) = confirmRide()

    /** Back steps within the flow; from the first step it closes the screen. */
    fun back(onClose: () -> Unit) {
        if (!onBack()) onClose()
    }

    /**
     * Uses the same guard and Locating state as requestLocation, but PickupStateUpdater handles
     * the result.
     */
    fun locate() {
        if (resolveJob?.isActive == true) return
        stateFlow.update { it.copy(locating = Locating, error = null) }
        resolveJob = viewModelScope.launch { PickupStateUpdater(this@RidePlanViewModel).step() }
    }

    fun clearPickup() = run(16, "clearPickup")
    fun clearDestination() = run(17, "clearDestination")
    fun startDescribing() = run(18, "startDescribing")
    fun next() = run(19, "next")

    fun setPickupNote(text: String) = dispatch(10, "setPickupNote", text)
    fun setDestinationNote(text: String) = dispatch(11, "setDestinationNote", text)
    fun onQueryChange(text: String) = dispatch(12, "onQueryChange", text)
    fun openMap(target: RideMode) = dispatch(15, "openMap", target)
    fun setDescription(text: String) = dispatch(16, "setDescription", text)
    fun onMapPicked(point: GeoPoint) = dispatch(17, "onMapPicked", point)

    /**
     * Reruns the stored query with immediate set to true.
     */
    fun retrySearch() = search(stateFlow.value.search.text, true)

    /** Picks a directory place from the shown results by its id. */
    fun choosePlace(id: String) {
        // An id that is not among the current results dispatches nothing.
        stateFlow.value.search.results.firstOrNull { it.id == id }?.let { dispatch(13, "choosePlace", it) }
    }

    /**
     * Does the same lookup in the autocomplete list; both choices use action kind 13, under
     * different names.
     */
    fun chooseGoogle(id: String) {
        stateFlow.value.search.google.firstOrNull { it.id == id }?.let { dispatch(13, "chooseGoogle", it) }
    }

    private fun run(kind: Int, name: String) {
        ViewModelAction(0, this, RidePlanViewModel::class.java, name, "$name()V", 0, kind).invoke()
    }

    private fun dispatch(kind: Int, name: String, arg: Any?) {
        ActionDispatcher(1, this, RidePlanViewModel::class.java, name, name, 0, kind).invoke(arg)
    }

    /**
     * toPlace trims the typed name and turns a blank one into a null label: " Main St " gives
     * "Main St" and "   " gives null. A directory place also carries its id and its own name, and
     * any unlisted kind falls back to its spec point.
     */
    companion object {
        // Described yields a text-only address; the other kinds carry coordinates.
        private fun SectionSpec.toPlace(name: String): GeoLocation = when (this) {
            is CurrentLocation -> GeoLocation(point, name.trim().ifBlank { null })
            is MapPin -> GeoLocation(point, name.trim().ifBlank { null })
            is DirectoryPlace -> GeoLocation(
                point = place.point, addressLabel = name.trim().ifBlank { null },
                placeId = place.id, placeLabel = place.name,
            )
            is GooglePlace -> throw NullPointerException()
            is Described -> GeoLocation(point = null, addressLabel = text.trim())
            else -> GeoLocation(spec, name.trim().ifBlank { null })
        }
    }
}
