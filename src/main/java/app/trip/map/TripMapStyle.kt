package app.trip.map

/**
 * The trip map's colours as ARGB ints, for the map's style layers: the origin, destination and
 * rider circles, the route, the straight line drawn when there is no route, the alternative routes
 * and the circles' outline.
 */
data class TripMapStyle(
    val originColor: Int,
    val destinationColor: Int,
    val riderColor: Int,
    val routeColor: Int,
    val straightLineColor: Int,
    val alternativeRouteColor: Int,
    val markerStrokeColor: Int,
)
