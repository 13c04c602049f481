/*
 * Serializable ride request pairing a clientRequestId string with pickup and destination points,
 * both of type RidePointDto.
 */
package remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalvefen.passenger.data.remote.CreateRideDto")
data class CreateRideDto(
    val clientRequestId: String,
    val pickup: RidePointDto,
    val destination: RidePointDto
)
