package ride.socket

/**
 * A ride event pushed over the socket. The server sends one for each status change of the
 * user's rides: [OfferNew] when the search for a rider starts, [OfferClosed] for every later
 * status.
 */
sealed interface RideEvent
