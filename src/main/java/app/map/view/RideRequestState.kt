/*
 * Holds every field of the ride request screen as one immutable value, read through the primary
 * properties or their alias getters and changed only through copy, which builds a new instance.
 * The pickup end, destination end, current stage, notes, search results, map picker request,
 * location lookup and submission result all live here, and derived flags such as failed and
 * mapAvailable are computed on each read. As a plain class rather than a data class, two states
 * are equal only if they are the same instance.
 */
package app.map.view

import app.model.NearbyRiders
import app.model.Ride
import app.model.TripEstimate

/**
 * The ride-request screen's state. The request flow was written in several generations that name
 * the same things differently; each other name is read through a getter and written through
 * [copy], so every generation reads and writes the one field.
 */
class RideRequestState(
    val stage: RideStage = RideStage.PICKUP,
    val pickup: PointState? = null,
    val destination: PointState? = null,
    /** The step's message: a validation hint or a failed request. */
    val message: String? = null,
    /** The destination is being described in words instead of chosen. */
    val describeDestination: Boolean = false,
    val describeText: String = "",
    val search: PlaceSearchState = PlaceSearchState(),
    /** The map picker is open for this end. */
    val mapRequest: MapRequest? = null,
    val mapLoading: Boolean = false,
    val mapUnavailableMessage: String? = null,
    val locating: LocationState = Idle,
    val submitting: Boolean = false,
    /** The ride the server created. */
    val ride: Ride? = null,
    val confirmed: Boolean = false,
    val estimate: TripEstimate? = null,
    /** The notes for the rider on each end. */
    val pickupQuery: String = "",
    val destinationQuery: String = "",
    val nearby: NearbyRiders? = null,
) {
    /**
     * step follows the declaration order of RideStage constants.
     */
    val step: Int get() = stage.ordinal
    val pickupState: PointState? get() = pickup
    val pickupPoint: PointState? get() = pickup
    val dropoff: PointState? get() = destination
    val dropoffState: PointState? get() = destination
    val error: String? get() = message
    val notice: String? get() = message
    val describing: Boolean get() = describeDestination
    val noteMode: Boolean get() = describeDestination
    val description: String get() = describeText
    val note: String get() = describeText
    val placeSearch: PlaceSearchState get() = search
    val pendingMapPick: MapRequest? get() = mapRequest
    /**
     * Only mapLoading drives this; mapUnavailableMessage does not, so the map counts as available
     * while that message is set.
     */
    val mapAvailable: Boolean get() = !mapLoading
    val locationState: LocationState get() = locating
    val status: LocationState get() = locating
    val location: LocationState get() = locating
    /** A confirm that failed: review shows its message and offers to try again. */
    val failed: Boolean get() = stage == RideStage.REVIEW && message != null && !submitting && ride == null
    val createdRideId: String? get() = ride?.id
    val pickupNote: String get() = pickupQuery
    val pickupLabel: String get() = pickupQuery
    val dropoffQuery: String get() = destinationQuery
    val destinationNote: String get() = destinationQuery
    val destinationLabel: String get() = destinationQuery
    /**
     * This is the nearby value itself, a NearbyRiders object rather than a plain number.
     */
    val nearbyRiderCount: NearbyRiders? get() = nearby

    /**
     * Each alias parameter defaults to the one before it and only the last in each chain reaches
     * the constructor, so the last one given wins. For example copy(pickup = a) gives pickupState
     * a and stores a, while copy(pickup = a, pickupState = b) stores b; copy(destination = d)
     * flows through dropoff and dropoffState to d, and for the location chain status wins over
     * locationState and locating.
     */
    fun copy(
        stage: RideStage = this.stage,
        pickup: PointState? = this.pickup,
        pickupState: PointState? = pickup,
        destination: PointState? = this.destination,
        dropoff: PointState? = destination,
        dropoffState: PointState? = dropoff,
        message: String? = this.message,
        error: String? = message,
        describeDestination: Boolean = this.describeDestination,
        noteMode: Boolean = describeDestination,
        describeText: String = this.describeText,
        note: String = describeText,
        search: PlaceSearchState = this.search,
        placeSearch: PlaceSearchState = search,
        mapRequest: MapRequest? = this.mapRequest,
        mapLoading: Boolean = this.mapLoading,
        mapUnavailableMessage: String? = this.mapUnavailableMessage,
        locating: LocationState = this.locating,
        locationState: LocationState = locating,
        status: LocationState = locationState,
        submitting: Boolean = this.submitting,
        ride: Ride? = this.ride,
        confirmed: Boolean = this.confirmed,
        estimate: TripEstimate? = this.estimate,
        pickupQuery: String = this.pickupQuery,
        destinationQuery: String = this.destinationQuery,
        dropoffQuery: String = destinationQuery,
        nearby: NearbyRiders? = this.nearby,
        nearbyRiderCount: NearbyRiders? = nearby,
    ) = RideRequestState(
        stage, pickupState, dropoffState, error, noteMode, note, placeSearch, mapRequest, mapLoading,
        mapUnavailableMessage, status, submitting, ride, confirmed, estimate, pickupQuery, dropoffQuery,
        nearbyRiderCount,
    )

    /** Locating as a flag: true starts the lookup's status, false clears it. */
    fun copy(locating: Boolean, error: String? = message) = copy(locating = if (locating) Locating else Idle, error = error)
}
