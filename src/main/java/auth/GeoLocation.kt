/*
 * Holds one end of a ride together with what the server found near it. address, name and location
 * repeat addressLabel, placeLabel and point under other names; the two reason fields are plain
 * strings, not read here.
 */
package auth

/**
 * One end of a ride. [point] is null for a destination described only in words. [addressLabel] is
 * the passenger's own text (a note for the rider, or the description), [placeId] and [placeLabel]
 * name a directory place; [landmark] and [distanceMeters] are the named place the server found
 * near the point.
 */
data class GeoLocation(
    val point: GeoPoint?,
    val addressLabel: String? = null,
    val placeId: String? = null,
    val placeLabel: String? = null,
    val landmark: String? = null,
    val distanceMeters: Int? = null,
    val missingPointReason: String? = null,
    val unsafePointReason: String? = null,
) {
    val address: String? get() = addressLabel
    val name: String? get() = placeLabel
    val location: GeoPoint? get() = point
}
