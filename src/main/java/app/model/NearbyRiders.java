/*
 * Immutable pair of a count and a flag, with value equality over both fields.
 */
package app.model;

/**
 * Result of a nearby-riders query.
 */
public final class NearbyRiders {
    public final int count;
    public final boolean more;

    public NearbyRiders(int count, boolean more) {
        this.count = count;
        this.more = more;
    }

    @Override
    public String toString() {
        return "NearbyRiders(count=" + count + ", more=" + more + ")";
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(count);
        // Hash mixes both fields as equals compares them: (3, true) gives 31 * 3 + 1231 = 1324,
        // and (3, false) gives 1330.
        result = 31 * result + Boolean.hashCode(more);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NearbyRiders)) return false;
        NearbyRiders that = (NearbyRiders) other;
        if (count != that.count) return false;
        return more == that.more;
    }
}
