/*
 * Composable content that draws the Show the whole trip element through N.z0_2.a with l3.a_2.q().
 * It skips the body when the low two bits of the flags equal 2 and composer.x() returns true. Two
 * shared instances exist, with index 0 and index 1.
 */
package app.trip.map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WholeTripContent implements Function2 {
    /**
     * The index selects a switch branch, but both branches make the same call with the same
     * arguments, so either shared instance draws identical content.
     */
    public static final WholeTripContent primaryInstance = new WholeTripContent(0);
    public static final WholeTripContent secondaryInstance = new WholeTripContent(1);
    public final int index;

    public WholeTripContent(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Q.q composer;
        switch (this.index) {
            case 0:
                composer = (Q.q) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    N.z0_2.a(l3.a_2.q(), "Show the whole trip", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            default:
                composer = (Q.q) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    N.z0_2.a(l3.a_2.q(), "Show the whole trip", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
        }
    }
}
