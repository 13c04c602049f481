/*
 * Gives subclasses an ordering, equality and hash all based on timestamp alone.
 */
package app.map.render;

/**
 * Ordered by descending timestamp, so the newest entry comes first.
 */
public abstract class RecencyOrdered implements Comparable {
    public long timestamp;

    @Override
    public final int compareTo(Object o) {
        RecencyOrdered other = (RecencyOrdered) o;
        long otherTimestamp = other.timestamp;
        // Returns 1 when this is older, so sorting puts larger timestamps first: 5 against 9
        // yields 1 and 9 sorts ahead.
        return timestamp < otherTimestamp ? 1 : timestamp > otherTimestamp ? -1 : 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || !(obj instanceof RecencyOrdered)) return false;
        // Entries with the same time compare equal whatever their subclass, matching compareTo.
        return timestamp == ((RecencyOrdered) obj).timestamp;
    }

    @Override
    public final int hashCode() {
        long t = timestamp;
        return (int) (t ^ t >>> 32);
    }
}
