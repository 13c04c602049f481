/*
 * Vehicle details for a rider card: registration number required, the rest optional.
 */
package remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RiderCardVehicleDto(
    val registrationNumber: String,
    val make: String? = null,
    val model: String? = null,
    val color: String? = null,
)
