/*
 * Immutable place suggestion; distance and detail re-expose distanceM and description under other
 * names.
 */
package app.model

import auth.GeoPoint

data class PlaceSuggestion(
    val id: String,
    val name: String,
    val category: PlaceCategory,
    val description: String?,
    val point: GeoPoint,
    val distanceM: Int?,
) {
    val distance: Int? get() = distanceM
    val detail: String? get() = description
}
