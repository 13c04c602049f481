/*
 * Ride record handled by the hand-written RideDtoSerializer. Only id, status, pickup and createdAt
 * have no default; every other field defaults to null.
 */
package remote.dto

import kotlinx.serialization.Serializable

@Serializable(with = RideDtoSerializer::class)
data class RideDto(
    val id: String,
    val status: String,
    val pickup: RidePointDto,
    val destination: RidePointDto? = null,
    val estimatedDistanceM: Int? = null,
    val estimatedDurationS: Int? = null,
    val riderEtaSeconds: Int? = null,
    val cancelledBy: String? = null,
    val rider: RiderCardDto? = null,
    val tripPin: String? = null,
    val riderPhone: String? = null,
    val createdAt: String,
)
