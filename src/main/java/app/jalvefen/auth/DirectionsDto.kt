/*
 * Directions payload for a ride in which only rideId is required: source defaults to ESTIMATE,
 * alternatives to an empty list, and the rest to null.
 */
package app.jalvefen.auth

import kotlinx.serialization.Serializable

@Serializable(with = DirectionsDtoSerializer::class)
data class DirectionsDto(
    val rideId: String,
    val leg: String? = null,
    val source: String = "ESTIMATE",
    val encodedPolyline: String? = null,
    val alternatives: List<String> = emptyList(),
    val distanceM: Int? = null,
    val durationS: Int? = null,
    val notice: String? = null,
)
