/*
 * Serializable SOS reply combining an eventId, emergency numbers held in one string, a message,
 * and a list of EmergencyContactDto contacts.
 */
package remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalvefen.passenger.data.remote.SosResponseDto")
data class SosResponseDto(
    val eventId: String,
    val emergencyNumbers: String,
    val contacts: List<EmergencyContactDto>,
    val message: String
)
