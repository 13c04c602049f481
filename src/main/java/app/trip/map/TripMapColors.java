/*
 * Immutable holder of five long color values that RouteOverlayContent reads for its icons and
 * lines, with value semantics. equals compares every field through j0.t_2.c, hashCode folds them
 * in declaration order, and toString formats each one with j0.t_2.i.
 */
package app.trip.map;

import n.b1_2;

public final class TripMapColors {
    public final long pickup;
    public final long destination;
    public final long rider;
    public final long line;
    public final long alternative;

    public TripMapColors(long pickup, long destination, long rider, long line, long alternative) {
        this.pickup = pickup;
        this.destination = destination;
        this.rider = rider;
        this.line = line;
        this.alternative = alternative;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TripMapColors)) {
            return false;
        }
        TripMapColors tripMapColors = (TripMapColors) obj;
        // All five fields are compared through j0.t_2.c rather than ==, in declaration order,
        // stopping at the first mismatch.
        return j0.t_2.c(this.pickup, tripMapColors.pickup) && j0.t_2.c(this.destination, tripMapColors.destination) && j0.t_2.c(this.rider, tripMapColors.rider) && j0.t_2.c(this.line, tripMapColors.line) && j0.t_2.c(this.alternative, tripMapColors.alternative);
    }

    public int hashCode() {
        // Starts from pickup's hash times 31, each b1_2.d call folds in the next field with 31,
        // and alternative's hash is added last without a multiply, so reordering fields changes
        // the hash.
        int hash = b1_2.d(b1_2.d(b1_2.d(Long.hashCode(this.pickup) * 31, 31, this.destination), 31, this.rider), 31, this.line);
        return Long.hashCode(this.alternative) + hash;
    }

    public String toString() {
        String pickupText = j0.t_2.i(this.pickup);
        String destinationText = j0.t_2.i(this.destination);
        String riderText = j0.t_2.i(this.rider);
        String lineText = j0.t_2.i(this.line);
        String alternativeText = j0.t_2.i(this.alternative);
        StringBuilder builder = new StringBuilder("TripMapColors(pickup=");
        builder.append(pickupText);
        builder.append(", destination=");
        builder.append(destinationText);
        builder.append(", rider=");
        // One B.q0_2.y call appends the rider and line parts, then B.q0_2.n adds the alternative
        // text and the closing parenthesis and returns the finished string.
        B.q0_2.y(builder, riderText, ", line=", lineText, ", alternative=");
        return B.q0_2.n(alternativeText, ")", builder);
    }
}
