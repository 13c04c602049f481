package remote.dto

import kotlinx.serialization.Serializable

/** [ride] is null when there is no active ride. */
@Serializable
data class ActiveRideDto(
    val ride: RideDto? = null,
)
