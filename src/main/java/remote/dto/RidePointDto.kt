package remote.dto

import kotlinx.serialization.Serializable

/**
 * A ride endpoint as serialised on the wire.
 */
@Serializable
data class RidePointDto(
    val lat: Double? = null,
    val lng: Double? = null,
    val note: String? = null,
    val placeId: String? = null,
    val placeName: String? = null,
    val nearName: String? = null,
    val nearDistanceM: Int? = null,
    val name: String? = null,
) {
    /** Creates a point without place name or nearby-place details. */
    constructor(lat: Double?, lng: Double?, note: String? = null, placeId: String? = null, name: String? = null) :
        this(lat, lng, note, placeId, null, null, null, name)
}
