package remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The device's push token, registered for one role on one platform. */
@Serializable
@SerialName("com.jalvefen.passenger.data.remote.PushTokenDto")
data class PushTokenDto(
    val token: String,
    val platform: String,
    val role: String,
)
