package com.jalvefen.passenger.data.remote

import kotlinx.serialization.Serializable

/** The place nearest a point, or only a name for it; both absent means nothing is near. */
@Serializable
data class NearestPlaceDto(
    val place: PlaceSummaryDto? = null,
    val name: String? = null,
)
