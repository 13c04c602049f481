/*
 * Serializable count of nearby riders, where more and radiusKm fall back to false and 0.0 when
 * missing from decoded input.
 */
package remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalvefen.passenger.data.remote.NearbyRidersDto")
data class NearbyRidersDto(
    val count: Int,
    val more: Boolean = false,
    val radiusKm: Double = 0.0
)
