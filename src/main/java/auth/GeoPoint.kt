/*
 * Holds a coordinate pair in degrees and measures distances with the haversine formula on a sphere
 * of radius 6,371 km.
 */
package auth

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * A point on the map in degrees. Kotlin code reads lat/lng; the Java map code reads the
 * latitude/longitude fields.
 */
data class GeoPoint(val lat: Double, val lng: Double) {
    /**
     * Set in the constructor, so copy() keeps them equal to lat and lng; equals and hashCode use
     * only lat and lng.
     */
    @JvmField val latitude: Double = lat
    @JvmField val longitude: Double = lng

    companion object {
        /** The point by the long names the map code uses. */
        operator fun invoke(latitude: Double, longitude: Double) = GeoPoint(latitude, longitude)
    }

    /** Great-circle distance in metres. */
    fun distanceTo(other: GeoPoint): Double {
        val dLat = Math.toRadians(other.lat - lat)
        val dLng = Math.toRadians(other.lng - lng)
        val a = sin(dLat / 2) * sin(dLat / 2) +
            cos(Math.toRadians(lat)) * cos(Math.toRadians(other.lat)) * sin(dLng / 2) * sin(dLng / 2)
        // Example: two points one degree of latitude apart give a ≈ 7.6e-5 and about 111,195 m.
        return 2 * 6_371_000.0 * asin(sqrt(a))
    }
}
