/*
 * Immutable holder of seven int color values with value semantics. equals compares every field,
 * hashCode folds the same fields in declaration order, and toString prints each one as a decimal
 * int.
 */
package app.trip.map;

import n.b1_2;

public final class LineColors {
    public final int pickup;
    public final int destination;
    public final int rider;
    public final int line;
    public final int straight;
    public final int alternative;
    public final int halo;

    public LineColors(int pickup, int destination, int rider, int line, int straight, int alternative, int halo) {
        this.pickup = pickup;
        this.destination = destination;
        this.rider = rider;
        this.line = line;
        this.straight = straight;
        this.alternative = alternative;
        this.halo = halo;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineColors)) {
            return false;
        }
        LineColors that = (LineColors) obj;
        // Compares all seven ints in declaration order and stops at the first mismatch; the
        // instanceof check also makes a null argument return false.
        return this.pickup == that.pickup && this.destination == that.destination && this.rider == that.rider && this.line == that.line && this.straight == that.straight && this.alternative == that.alternative && this.halo == that.halo;
    }

    public int hashCode() {
        // Starts from pickup's hash times 31, then each b1_2.c call takes the next field, the
        // running hash and 31; halo is added last without a further multiply, so field order
        // affects the result.
        int hash = Integer.hashCode(this.pickup) * 31;
        int withDestination = b1_2.c(this.destination, hash, 31);
        int withRider = b1_2.c(this.rider, withDestination, 31);
        int withLine = b1_2.c(this.line, withRider, 31);
        int withStraight = b1_2.c(this.straight, withLine, 31);
        int withAlternative = b1_2.c(this.alternative, withStraight, 31);
        return Integer.hashCode(this.halo) + withAlternative;
    }

    public String toString() {
        int pickupColor = this.pickup;
        int destinationColor = this.destination;
        int riderColor = this.rider;
        int lineColor = this.line;
        int straightColor = this.straight;
        int alternativeColor = this.alternative;
        // Values print as signed decimal ints, not hex, so a value with its top bit set shows as a
        // negative number.
        return "LineColors(pickup=" + pickupColor + ", destination=" + destinationColor + ", rider=" + riderColor + ", line=" + lineColor + ", straight=" + straightColor + ", alternative=" + alternativeColor + ", halo=" + this.halo + ")";
    }
}
