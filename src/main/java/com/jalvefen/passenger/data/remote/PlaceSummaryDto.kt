package com.jalvefen.passenger.data.remote

import kotlinx.serialization.Serializable

/**
 * A place of the directory. category is a PlaceCategory name; description and distanceM may be
 * absent.
 */
@Serializable
data class PlaceSummaryDto(
    val id: String,
    val name: String,
    val category: String,
    val description: String? = null,
    val lat: Double,
    val lng: Double,
    val distanceM: Int? = null,
)
