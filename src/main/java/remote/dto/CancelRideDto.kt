/*
 * Serializable body holding the free-text reason given when cancelling a ride.
 */
package remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalvefen.passenger.data.remote.CancelRideDto")
data class CancelRideDto(val reason: String)
