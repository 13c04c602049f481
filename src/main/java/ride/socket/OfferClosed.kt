package ride.socket

/**
 * A ride event carrying a ride id and a reason text.
 */
data class OfferClosed(val rideId: String, val reason: String) : RideEvent
