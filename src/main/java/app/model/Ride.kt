package app.model

import auth.GeoLocation

/**
 * Besides id, status, pickup and createdAt, every field here may be null.
 */
data class Ride(
    val id: String,
    val status: RideStatus,
    val pickup: GeoLocation,
    val destination: GeoLocation?,
    val estimatedDistanceM: Int?,
    val estimatedDurationS: Int?,
    val riderEtaSeconds: Int?,
    val rider: RiderCard?,
    val tripPin: String?,
    val cancelledBy: String?,
    val createdAt: String,
    val riderPhone: String?,
) {
    // The trip card's names: the PIN, and the end the map follows.
    val pin: String? get() = tripPin
    val tracking: GeoLocation get() = pickup
}
