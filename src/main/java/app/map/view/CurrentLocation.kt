package app.map.view

import app.model.PlaceSuggestion
import auth.GeoPoint

/**
 * Located pickup; near stays null until loadNearby finds a place.
 */
data class CurrentLocation(
    val point: GeoPoint,
    val accuracyM: Float?,
    val near: PlaceSuggestion?,
) : SectionSpec {
    override val spec: GeoPoint get() = point
}
