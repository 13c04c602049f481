/*
 * Requests one ride's directions and decodes the DTO from the response body. Each encoded
 * polyline, the main one and every alternative, is turned into a list of GeoPoint through
 * PolylineDecoder. Leg, distance, duration and notice are copied unchanged, and a DTO with no
 * alternatives yields an empty ArrayList.
 */
package app.ride3

import app.jalvefen.auth.AuthRepository
import app.jalvefen.auth.DirectionsDto
import app.jalvefen.auth.RideDirections
import auth.GeoPoint
import auth.PolylineDecoder
import io.ktor.client.call.body
import java.net.URLEncoder

/**
 * The route the rider follows for this ride, from the server's directions. It counts as a road
 * route only when the server used a road router and the line has at least two points.
 */
suspend fun fetchRoute(client: AuthRepository, rideId: String): RideDirections {
    // The id is URL-encoded as UTF-8, so a slash inside it becomes %2F and stays within a single
    // path segment.
    val dto = client.get("/api/v1/rides/${URLEncoder.encode(rideId, Charsets.UTF_8.name())}/directions").body<DirectionsDto>()
    @Suppress("UNCHECKED_CAST")
    val route = PolylineDecoder.decode(dto.encodedPolyline) as List<GeoPoint>
    return RideDirections(
        leg = dto.leg,
        byRoad = dto.source == "GOOGLE" && route.size >= 2,
        route = route,
        alternatives = dto.alternatives.mapTo(ArrayList()) { @Suppress("UNCHECKED_CAST") (PolylineDecoder.decode(it) as List<GeoPoint>) },
        distanceM = dto.distanceM,
        durationS = dto.durationS,
        notice = dto.notice,
    )
}
