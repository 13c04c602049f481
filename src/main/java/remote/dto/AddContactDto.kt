/*
 * Carries the name and phone of a contact to add, for serialization with kotlinx.serialization.
 */
package remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalvefen.passenger.data.remote.AddContactDto")
data class AddContactDto(val name: String, val phone: String)
