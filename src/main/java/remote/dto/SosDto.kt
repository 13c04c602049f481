/*
 * Serializable SOS payload whose lat and lng are optional and default to null when absent.
 */
package remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalvefen.passenger.data.remote.SosDto")
data class SosDto(
    val lat: Double? = null,
    val lng: Double? = null
)
