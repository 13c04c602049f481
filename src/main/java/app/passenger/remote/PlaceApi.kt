/*
 * Turns the place and service-area endpoints into app models: each call builds a path, sends it
 * through the client, decodes the body and maps DTOs with toPlace. Coordinates are formatted with
 * six decimals under Locale.ROOT, so the query always uses a decimal point.
 */
package app.passenger.remote

import app.model.PlaceCategory
import app.model.PlaceSuggestion
import app.jalvefen.auth.AuthRepository
import auth.GeoPoint
import app.network.HttpMethod
import com.jalvefen.passenger.data.remote.NearestPlaceDto
import com.jalvefen.passenger.data.remote.PlaceSummaryDto
import com.jalvefen.passenger.data.remote.ServiceAreaDto
import java.net.URLEncoder
import java.util.Locale

class PlaceApi(private val client: AuthRepository) {
    private fun PlaceSummaryDto.toPlace() = PlaceSuggestion(
        id = id,
        name = name,
        category = PlaceCategory.entries.firstOrNull { it.name == category } ?: PlaceCategory.OTHER,
        description = description,
        point = GeoPoint(lat, lng),
        distanceM = distanceM,
    )

    suspend fun fetchServiceAreas(): GeoPoint? {
        val response = client.requestWithRetry(HttpMethod.GET, "/api/v1/service-areas", null, false)
        // Only the first area's center is used, and an empty list gives null.
        return response.converter().decode<List<ServiceAreaDto>>().firstOrNull()?.let {
            GeoPoint(it.centerLat, it.centerLng)
        }
    }

    suspend fun fetchNearestPlace(location: GeoPoint): PlaceSuggestion? {
        val response = client.get("/api/v1/places/nearest?lat=%.6f&lng=%.6f".format(Locale.ROOT, location.lat, location.lng))
        val dto = response.converter().decode<NearestPlaceDto>()
        // With no full place but a name, this builds a suggestion with an empty id at the queried
        // location; with neither, it returns null.
        return dto.place?.toPlace() ?: dto.name?.let { PlaceSuggestion("", it, PlaceCategory.OTHER, null, location, null) }
    }

    suspend fun searchPlaces(query: String, location: GeoPoint?): List<PlaceSuggestion> {
        val params = mutableListOf<String>()
        // A blank query is left out entirely rather than sent as an empty q.
        query.trim().takeIf { it.isNotEmpty() }?.let { params.add("q=${URLEncoder.encode(it, Charsets.UTF_8.name())}") }
        location?.let {
            params.add("lat=%.6f".format(Locale.ROOT, it.lat))
            params.add("lng=%.6f".format(Locale.ROOT, it.lng))
        }
        params.add("limit=20")
        val response = client.get("/api/v1/places?${params.joinToString("&")}")
        return response.converter().decode<List<PlaceSummaryDto>>().map { it.toPlace() }
    }
}
