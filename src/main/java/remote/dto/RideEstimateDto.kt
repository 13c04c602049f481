/*
 * Route estimate with a required distance, an optional duration and polyline, and a source label
 * that defaults to "ESTIMATE".
 */
package remote.dto

import kotlinx.serialization.Serializable

@Serializable(with = RideEstimateDtoSerializer::class)
data class RideEstimateDto(
    val distanceM: Int,
    val durationS: Int? = null,
    val encodedPolyline: String? = null,
    val source: String = "ESTIMATE",
)
