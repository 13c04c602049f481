/*
 * A point picked on the map, plus the nearby place that a later lookup may attach; until then the
 * label is null.
 */
package app.map.view

import app.model.PlaceSuggestion
import auth.GeoPoint

internal data class MapPin(val point: GeoPoint, val near: PlaceSuggestion?) : SectionSpec {
    override fun getSpec(): GeoPoint = point
    override fun getAddressLabel(): String? = near?.name
    val nearest: PlaceSuggestion? get() = near
    val selectedPlace: PlaceSuggestion? get() = near
    val nearestPlace: PlaceSuggestion? get() = near

    fun copy(selectedPlace: PlaceSuggestion?) = copy(near = selectedPlace)
}
