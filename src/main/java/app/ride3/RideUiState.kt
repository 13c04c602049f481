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
)
