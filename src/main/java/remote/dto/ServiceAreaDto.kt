/*
 * A named service area identified by id, with its centre coordinates.
 */
package remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ServiceAreaDto(
    val id: String,
    val name: String,
    val centerLat: Double,
    val centerLng: Double,
)
