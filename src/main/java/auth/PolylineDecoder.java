/*
 * Turns an encoded polyline string into a list of GeoPoint values. decode reads latitude and
 * longitude in pairs through decodeCoordinate, which returns each delta together with the index
 * just after it. decode sums the deltas and stops at the first incomplete pair or failed point,
 * keeping the points it already has.
 */
package auth;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.EmptyList;

/**
 * Decodes an encoded polyline into points with five decimal places of precision.
 */
public abstract class PolylineDecoder {
    public static List decode(String str) {
        if (str != null && str.length() != 0) {
            // Capacity is a rough guess of one point per four characters.
            ArrayList arrayList = new ArrayList(str.length() / 4);
            // Coordinates arrive as deltas from the previous point, so these running totals
            // persist across loop iterations.
            long latitude = 0;
            int i = 0;
            long longitude = 0;
            while (i < str.length()) {
                Pair latitudePair = decodeCoordinate(i, str);
                if (latitudePair == null) {
                    break;
                }
                Pair longitudePair = decodeCoordinate(((Number) latitudePair.getSecond()).intValue(), str);
                if (longitudePair == null) {
                    break;
                }
                // The next pair starts where the longitude ended.
                i = ((Number) longitudePair.getSecond()).intValue();
                latitude += ((Number) latitudePair.getFirst()).longValue();
                longitude += ((Number) longitudePair.getFirst()).longValue();
                Object result;
                try {
                    // Dividing by 100000 turns the scaled totals into degrees, so a running total
                    // of 3850000 gives 38.5.
                    result = new GeoPoint(latitude / 100000.0d, longitude / 100000.0d);
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                // If building the GeoPoint throws, the failure becomes null and decoding stops
                // there.
                if (result instanceof Result.Failure) {
                    result = null;
                }
                GeoPoint geoPoint = (GeoPoint) result;
                if (geoPoint == null) {
                    break;
                }
                arrayList.add(geoPoint);
            }
            return arrayList;
        }
        // Null or empty input returns EmptyList.INSTANCE.
        return EmptyList.INSTANCE;
    }

    public static Pair decodeCoordinate(int i, String str) {
        long value = 0;
        int shift = 0;
        while (true) {
            // Running off the end before a terminating chunk marks the value as incomplete,
            // signalled by -1 and then a null result.
            if (i >= str.length()) {
                i = -1;
                break;
            }
            int next = i + 1;
            // Each character carries five data bits once 63 is subtracted. A chunk of 32 or more
            // has its continuation bit set, and the bits fill from low to high in steps of five.
            long chunk = str.charAt(i) - 63;
            value |= (chunk & 31) << shift;
            shift += 5;
            if (chunk < 32) {
                i = next;
                break;
            }
            i = next;
        }
        if (i == -1) {
            return null;
        }
        // The lowest bit holds the sign, and odd values are inverted after the shift: 3 gives ~1,
        // which is -2, while 4 gives 2.
        return new Pair(Long.valueOf((value & 1) != 0 ? ~(value >> 1) : value >> 1), Integer.valueOf(i));
    }
}
