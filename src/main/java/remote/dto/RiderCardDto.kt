package remote.dto

import kotlinx.serialization.Serializable

/**
 * Only displayName is required; every other field has a default.
 */
@Serializable
data class RiderCardDto(
    val displayName: String,
    /** Sent as a string; null when absent. */
    val rating: String? = null,
    val ratingCount: Int = 0,
    val vehicle: RiderCardVehicleDto? = null,
)
