package app.map.view

import app.model.PlaceSuggestion
import auth.GeoPoint

/**
 * Point picked on the map; loadNearby can fill in the nearby place.
 */
internal data class MapPin(val point: GeoPoint, val near: PlaceSuggestion?) : SectionSpec {
    override val spec: GeoPoint get() = point
}
