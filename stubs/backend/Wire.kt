// Stand-in for the backend that can't be had here: the JSON bodies of the stand-in server, with the
// field names and types the app's DTOs read and write (notes/api.md §3A). String fields stay strings.
package backend

import kotlinx.serialization.Serializable

@Serializable
internal class ApiError(val code: String, val message: String, val details: Map<String, String> = emptyMap())

// auth
@Serializable
internal class OtpRequestBody(val phone: String)

@Serializable
internal class OtpRequested(val message: String, val devCode: String?, val resendAfterSeconds: Long)

@Serializable
internal class OtpVerifyBody(val phone: String, val code: String, val role: String)

@Serializable
internal class RefreshBody(val refreshToken: String)

@Serializable
internal class TokenPair(val accessToken: String, val refreshToken: String, val expiresInSeconds: Long)

// passengers
@Serializable
internal class RegisterBody(val displayName: String)

@Serializable
internal class Profile(val id: String, val displayName: String)

// places
@Serializable
internal class ServiceArea(val id: String, val name: String, val centerLat: Double, val centerLng: Double)

@Serializable
internal class PlaceSummary(
    val id: String,
    val name: String,
    val category: String,
    val description: String? = null,
    val lat: Double,
    val lng: Double,
    val distanceM: Int? = null,
)

@Serializable
internal class NearestPlace(val place: PlaceSummary? = null, val name: String? = null)

// rides
/** A ride end. Requests may carry [address] for the typed note; replies never do. */
@Serializable
internal class Point(
    val lat: Double? = null,
    val lng: Double? = null,
    val note: String? = null,
    val placeId: String? = null,
    val placeName: String? = null,
    val nearName: String? = null,
    val nearDistanceM: Int? = null,
    val name: String? = null,
    val address: String? = null,
)

@Serializable
internal class CreateRideBody(val clientRequestId: String, val pickup: Point, val destination: Point)

@Serializable
internal class Vehicle(val registrationNumber: String, val make: String? = null, val model: String? = null, val color: String? = null)

@Serializable
internal class RiderCard(val displayName: String, val rating: String?, val ratingCount: Int, val vehicle: Vehicle?)

@Serializable
internal class RideJson(
    val id: String,
    val status: String,
    val pickup: Point,
    val destination: Point?,
    val estimatedDistanceM: Int?,
    val estimatedDurationS: Int?,
    val riderEtaSeconds: Int?,
    val cancelledBy: String?,
    val rider: RiderCard?,
    val tripPin: String?,
    val riderPhone: String?,
    val createdAt: String,
)

@Serializable
internal class ActiveRide(val ride: RideJson?)

@Serializable
internal class CancelBody(val reason: String)

/** RideEstimateDto. */
@Serializable
internal class Estimate(
    val distanceM: Int,
    val durationS: Int,
    val encodedPolyline: String,
    val source: String,
)

@Serializable
internal class NearbyRiders(val count: Int, val more: Boolean, val radiusKm: Double)

@Serializable
internal class RatingBody(val rating: Int, val comment: String? = null, val tags: List<String> = emptyList())

@Serializable
internal class AcknowledgeBody(val tripOk: Boolean)

@Serializable
internal class Directions(
    val rideId: String,
    val leg: String,
    val source: String,
    val encodedPolyline: String?,
    val alternatives: List<String>,
    val distanceM: Int?,
    val durationS: Int?,
    val notice: String?,
)

// safety
@Serializable
internal class Contact(val id: String, val name: String, val phone: String)

@Serializable
internal class AddContactBody(val name: String, val phone: String)

@Serializable
internal class ReportBody(val rideId: String? = null, val category: String, val description: String)

@Serializable
internal class SosBody(val lat: Double? = null, val lng: Double? = null)

@Serializable
internal class SosReply(val eventId: String, val emergencyNumbers: String, val contacts: List<Contact>, val message: String)

@Serializable
internal class ShareLink(val url: String, val expiresAt: String)

/** What a shared trip link shows to whoever opens it. */
@Serializable
internal class SharedTrip(val rideId: String, val status: String, val rider: RiderCard?, val destination: Point?, val expiresAt: String)

// push and updates
@Serializable
internal class PushTokenBody(val token: String? = null, val platform: String? = null)

@Serializable
internal class UpdateJson(
    val versionCode: Int,
    val versionName: String,
    val url: String,
    val size: Long,
    val sha256: String,
    val releaseNotes: String,
    val mandatory: Boolean,
)

// the data files in stubs/backend/
@Serializable
internal class PlacesFile(val serviceAreas: List<ServiceArea>, val places: List<PlaceSummary>)

@Serializable
internal class RidersFile(val riders: List<RiderRow>)

@Serializable
internal class RiderRow(
    val id: String,
    val displayName: String,
    val phone: String,
    val lat: Double,
    val lng: Double,
    val rating: Double,
    val ratingCount: Int,
    val vehicle: Vehicle,
)
