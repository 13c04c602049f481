/*
 * A chosen directory place that supplies the end's coordinates and its label.
 */
package app.map.view

import app.model.PlaceSuggestion
import auth.GeoPoint

data class DirectoryPlace(val place: PlaceSuggestion) : SectionSpec {
    override fun getSpec(): GeoPoint? = place.point
    override fun getAddressLabel(): String = place.name
}
