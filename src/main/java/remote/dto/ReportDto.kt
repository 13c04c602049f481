/*
 * Serializable report body with a required category and description and an optional ride id.
 */
package remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ReportDto(
    val rideId: String? = null,
    val category: String,
    val description: String,
)
