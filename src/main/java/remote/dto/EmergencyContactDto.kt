/*
 * Serializable emergency contact with id, name and phone; SosResponseDto carries a list of these.
 */
package remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalvefen.passenger.data.remote.EmergencyContactDto")
data class EmergencyContactDto(
    val id: String,
    val name: String,
    val phone: String
)
