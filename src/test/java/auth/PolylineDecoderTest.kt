/*
 * Checks PolylineDecoder.decode on a complete encoded polyline, on input cut short, and on empty
 * and null input.
 */
package auth

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PolylineDecoderTest {
    @Test
    fun decodesAccumulatedDeltas() {
        // The reference example of the encoded polyline format.
        val points = PolylineDecoder.decode("_p~iF~ps|U_ulLnnqC_mqNvxq`@")
        assertEquals(listOf(GeoPoint(38.5, -120.2), GeoPoint(40.7, -120.95), GeoPoint(43.252, -126.453)), points)
    }

    @Test
    fun stopsAtAnIncompletePairAndAcceptsEmptyInput() {
        // The input is a prefix of the one above and ends partway into a second point, so only the
        // first point comes back.
        assertEquals(listOf(GeoPoint(38.5, -120.2)), PolylineDecoder.decode("_p~iF~ps|U_ulL"))
        assertTrue(PolylineDecoder.decode("").isEmpty())
        // Null is treated like empty input and gives an empty list, not an exception.
        assertTrue(PolylineDecoder.decode(null).isEmpty())
    }
}
