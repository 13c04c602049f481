package remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Creates the passenger profile under the given display name. */
@Serializable
@SerialName("com.jalvefen.passenger.data.remote.RegisterRequestDto")
data class RegisterRequestDto(val displayName: String)
