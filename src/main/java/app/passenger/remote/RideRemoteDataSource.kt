package app.passenger.remote

import app.model.CancelReason
import app.model.NearbyRiders
import app.model.RatingTag
import app.model.Ride
import app.model.TripEstimate
import app.jalvefen.auth.AuthRepository
import app.network.HttpMethod
import auth.GeoLocation
import auth.GeoPoint
import auth.PolylineDecoder
import io.ktor.client.call.body
import remote.dto.AcknowledgeTripDto
import remote.dto.ActiveRideDto
import remote.dto.CancelRideDto
import remote.dto.CreateRideDto
import remote.dto.NearbyRidersDto
import remote.dto.RatingRequestDto
import remote.dto.RideDto
import remote.dto.RideEstimateDto
import remote.dto.RidePointDto
import java.net.URLEncoder
import java.util.Locale
import kotlin.text.Charsets

class RideRemoteDataSource(
    val httpClient: AuthRepository
) {
    suspend fun requestRide(
        clientRequestId: String,
        pickup: GeoLocation,
        destination: GeoLocation
    ): Ride {
        // Every retry resends the same body, so the clientRequestId stays the same across
        // attempts.
        val response = httpClient.requestWithRetry(
            method = HttpMethod.POST,
            path = "/api/v1/rides",
            body = CreateRideDto(
                clientRequestId = clientRequestId,
                pickup = toLocationDto(pickup),
                destination = toLocationDto(destination)
            ),
            authenticated = true
        ).body<RideDto>()

        return response.toRideModel()
    }

    suspend fun getRide(rideId: String): Ride {
        val response = httpClient.get(
            "/api/v1/rides/${URLEncoder.encode(rideId, Charsets.UTF_8.name())}"
        ).body<RideDto>()

        return response.toRideModel()
    }

    // Returns the caller's active ride, or null when there is none.
    suspend fun getActiveRide(): Ride? {
        val response = httpClient.get("/api/v1/rides/active").body<ActiveRideDto>()
        return response.ride?.toRideModel()
    }

    suspend fun cancelRide(rideId: String, reason: CancelReason): Ride {
        val response = httpClient.requestWithRetry(
            method = HttpMethod.POST,
            path = "/api/v1/rides/${URLEncoder.encode(rideId, Charsets.UTF_8.name())}/cancel",
            body = CancelRideDto(reason = reason.name),
            authenticated = true
        ).body<RideDto>()

        return response.toRideModel()
    }

    // Server-side fare estimate and route polyline between the two points.
    suspend fun estimateRide(pickup: GeoPoint, destination: GeoPoint): TripEstimate {
        val response = httpClient.get(
            "/api/v1/rides/estimate?" +
                "pickupLat=${"%.6f".format(Locale.ROOT, pickup.lat)}" +
                "&pickupLng=${"%.6f".format(Locale.ROOT, pickup.lng)}" +
                "&destinationLat=${"%.6f".format(Locale.ROOT, destination.lat)}" +
                "&destinationLng=${"%.6f".format(Locale.ROOT, destination.lng)}"
        ).body<RideEstimateDto>()

        val polyline = PolylineDecoder.decode(response.encodedPolyline)

        return TripEstimate(
            distanceM = response.distanceM,
            durationS = response.durationS,
            byRoad = response.source == "GOOGLE" && polyline.size >= 2,
            route = polyline,
        )
    }

    // Number of riders near a point, as reported by the server.
    suspend fun getNearbyRiderCount(point: GeoPoint): NearbyRiders {
        val response = httpClient.get(
            "/api/v1/riders/nearby-count?" +
                "lat=${"%.5f".format(Locale.ROOT, point.lat)}" +
                "&lng=${"%.5f".format(Locale.ROOT, point.lng)}"
        ).body<NearbyRidersDto>()
        return NearbyRiders(response.count, response.more)
    }

    // Posts the rating for a ride with its tags and an optional, trimmed comment.
    suspend fun submitRating(rideId: String, rating: Int, tags: Set<RatingTag>, comment: String?) {
        httpClient.requestWithRetry(
            method = HttpMethod.POST,
            path = "/api/v1/rides/${URLEncoder.encode(rideId, Charsets.UTF_8.name())}/rating",
            body = RatingRequestDto(
                rating = rating,
                comment = comment?.trim()?.takeIf(String::isNotEmpty),
                tags = tags.map(RatingTag::name)
            ),
            authenticated = true
        )
    }

    private fun toLocationDto(location: GeoLocation): RidePointDto {
        val point = location.point
        // Coordinates are sent only when a point exists and no missing-point reason is set.
        // Otherwise lat and lng go out as null. The note and the directory place go as they are.
        val hasPoint = point != null && location.missingPointReason == null
        return RidePointDto(
            lat = if (hasPoint) point.lat else null,
            lng = if (hasPoint) point.lng else null,
            note = location.address?.trim()?.takeIf(String::isNotEmpty),
            placeId = location.placeId,
            name = location.placeLabel
        )
    }

    // The home screen's name for getActiveRide.
    suspend fun fetchActiveRide(): Ride? = getActiveRide()

    // Records the passenger's answer to "did your trip end safely?"; the reply body is not read.
    suspend fun acknowledge(rideId: String, tripOk: Boolean) {
        httpClient.requestWithRetry(
            method = HttpMethod.POST,
            path = "/api/v1/rides/${URLEncoder.encode(rideId, Charsets.UTF_8.name())}/acknowledge",
            body = AcknowledgeTripDto(tripOk),
            authenticated = true
        )
    }
}
