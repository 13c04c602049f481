package app.passenger.remote

import app.model.Ride
import app.model.RideStatus
import app.model.RiderCard
import auth.GeoLocation
import auth.GeoPoint
import remote.dto.RideDto
import remote.dto.RidePointDto

/** Maps the wire ride to the app's model; an unknown status becomes UNKNOWN. */
fun RideDto.toRideModel(): Ride = Ride(
    id = id,
    status = RideStatus.Companion.fromWire(status),
    pickup = pickup.toGeoLocation(),
    destination = destination?.toGeoLocation(),
    estimatedDistanceM = estimatedDistanceM,
    estimatedDurationS = estimatedDurationS,
    riderEtaSeconds = riderEtaSeconds,
    rider = rider?.let { card ->
        RiderCard(
            displayName = card.displayName,
            rating = card.rating,
            // e.g. "Red Honda CG125"; null when the server sent no make, model or colour.
            vehicleDescription = card.vehicle?.let { listOfNotNull(it.color, it.make, it.model).joinToString(" ") }?.ifBlank { null },
            registrationNumber = card.vehicle?.registrationNumber,
        )
    },
    tripPin = tripPin,
    cancelledBy = cancelledBy,
    createdAt = createdAt,
    riderPhone = riderPhone,
)

/** Coordinates only when both are present; the place's name falls back to the point's name. */
fun RidePointDto.toGeoLocation(): GeoLocation = GeoLocation(
    point = if (lat != null && lng != null) GeoPoint(lat, lng) else null,
    addressLabel = note,
    placeId = placeId,
    placeLabel = placeName ?: name,
    landmark = nearName,
    distanceMeters = nearDistanceM,
)
