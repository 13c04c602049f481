package ride.socket

import java.time.Instant

/**
 * A ride event whose expiresAt may be null, so consumers must allow that.
 */
data class OfferNew(val rideId: String, val expiresAt: Instant?) : RideEvent
