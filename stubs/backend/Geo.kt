// Stand-in for the backend that can't be had here: the stand-in server's distance, time and route sums
// (straight lines only; the stand-in has no road router).
package backend

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

internal object Geo {
    /** A motorcycle in town, 25 km/h, in metres per second. */
    const val SPEED_MPS = 25_000.0 / 3600.0

    /** Great-circle distance in metres. */
    fun distanceM(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2) * sin(dLat / 2) +
            cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
        return 2 * 6_371_000.0 * asin(sqrt(a))
    }

    fun seconds(distanceM: Double): Int = (distanceM / SPEED_MPS).roundToInt()

    /** Google's encoded polyline (precision 1e5) of the given lat/lng pairs. */
    fun polyline(vararg points: Pair<Double, Double>): String {
        val out = StringBuilder()
        var lastLat = 0L
        var lastLng = 0L
        for ((lat, lng) in points) {
            val eLat = Math.round(lat * 1e5)
            val eLng = Math.round(lng * 1e5)
            encode(eLat - lastLat, out)
            encode(eLng - lastLng, out)
            lastLat = eLat
            lastLng = eLng
        }
        return out.toString()
    }

    private fun encode(delta: Long, out: StringBuilder) {
        var v = if (delta < 0) (delta shl 1).inv() else delta shl 1
        while (v >= 0x20) {
            out.append(((0x20L or (v and 0x1f)) + 63).toInt().toChar())
            v = v shr 5
        }
        out.append((v + 63).toInt().toChar())
    }
}
