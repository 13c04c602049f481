package app.ride3

import app.model.Ride
import auth.GeoPoint
import app.jalvefen.auth.RideDirections

/**
 * Fields are read-only; updates build a new copy and swap it in with compareAndSet.
 */
data class RideUiState(
    val ride: Ride?,
    val loading: Boolean,
    val connectionProblem: String?,
    val cancelling: Boolean,
    val cancelError: String?,
    val riderDistanceM: Int?,
    val riderPosition: GeoPoint?,
    val riderEtaSeconds: Int?,
    val directions: RideDirections?,
    val postTrip: PostTripState,
) {
    /** Loading, before the first answer about the ride. */
    constructor() : this(null, true, null, false, null, null, null, null, null, PostTripState())

    val isLoading: Boolean get() = loading
    val error: String? get() = connectionProblem
    val refreshError: String? get() = connectionProblem

    /** The rider's ETA in whole minutes, at least 1; null while unknown. */
    val etaMinutes: Int? get() = riderEtaSeconds?.let { maxOf(1, (it + 59) / 60) }

    /** The cancel handlers' name for [cancelError]. */
    fun copy(cancelling: Boolean = this.cancelling, error: String?) = copy(cancelling = cancelling, cancelError = error)
}
