/*
 * Holds the id of the ride currently in progress as a ride state.
 */
package app.ride2

data class ActiveRideState(val rideId: String) : RideState {
    override fun toString(): String = "ActiveRide(rideId=$rideId)"
}
