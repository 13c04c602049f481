/*
 * Reads ride events from socket messages held as JsonObject values, using their rideId and type.
 */
package app.json

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import ride.socket.OfferClosed
import ride.socket.OfferNew
import ride.socket.RideEvent
import java.time.Instant

/** The string under [key], or null when it is absent, null or not a primitive. */
fun JsonObject.stringOrNull(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

/**
 * The ride event this socket message carries, or null for any other message. "offer.new" starts
 * the search for a rider (expiresAt, ISO-8601, may be missing); "offer.closed" reports every
 * later status, with the status as its reason.
 */
fun JsonObject.toRideEvent(): RideEvent? {
    // rideId is checked first, so a message of a known type still yields null without it. A
    // numeric rideId such as 42 reads as "42".
    val rideId = stringOrNull("rideId") ?: return null
    // An unparsable expiresAt becomes null instead of dropping the message. A missing reason falls
    // back to status, then to an empty string, so offer.closed always yields an event.
    return when (stringOrNull("type")) {
        "offer.new" -> OfferNew(rideId, stringOrNull("expiresAt")?.let { runCatching { Instant.parse(it) }.getOrNull() })
        "offer.closed" -> OfferClosed(rideId, stringOrNull("reason") ?: stringOrNull("status") ?: "")
        else -> null
    }
}
