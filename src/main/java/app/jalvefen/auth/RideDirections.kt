/*
 * Plain, non-serializable holder for a route, alternative routes, a by-road flag, and optional
 * distance and duration.
 */
package app.jalvefen.auth

import auth.GeoPoint

data class RideDirections(
    val leg: String?,
    val byRoad: Boolean,
    val route: List<GeoPoint>,
    val alternatives: ArrayList<List<GeoPoint>>,
    val distanceM: Int?,
    val durationS: Int?,
    val notice: String?,
)
