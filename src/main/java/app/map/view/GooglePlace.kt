/*
 * Wraps a chosen PlaceSuggestion as a ride end whose spec is that suggestion's point.
 */
package app.map.view

import app.model.PlaceSuggestion
import auth.GeoPoint

/** An end chosen from the autocomplete results, kept until its point is looked up. */
data class GooglePlace(val prediction: PlaceSuggestion) : SectionSpec {
    override fun getSpec(): GeoPoint = prediction.point
}
