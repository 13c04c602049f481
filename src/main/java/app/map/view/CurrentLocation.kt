/*
 * An end set from a device location fix, with its accuracy and an optional nearby place whose name
 * becomes the label.
 */
package app.map.view

import app.model.PlaceSuggestion
import auth.GeoPoint

data class CurrentLocation(
    val point: GeoPoint,
    val accuracyM: Float?,
    val near: PlaceSuggestion?,
) : SectionSpec {
    override fun getSpec(): GeoPoint = point
    override fun getAddressLabel(): String? = near?.name
    val nearest: PlaceSuggestion? get() = near
    val selectedPlace: PlaceSuggestion? get() = near
    val nearbyPlace: PlaceSuggestion? get() = near
    val accuracy: Float? get() = accuracyM

    /**
     * Replaces only the nearby place.
     */
    fun copy(selectedPlace: PlaceSuggestion?) = copy(near = selectedPlace)
}
