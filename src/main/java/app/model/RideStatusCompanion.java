package app.model;

/**
 * Reads a ride status off the wire. The server sends the constant's name; any other value, or
 * none, is UNKNOWN.
 */
public final class RideStatusCompanion {
    public final RideStatus fromWire(String name) {
        for (RideStatus status : RideStatus.values()) {
            if (status.name().equals(name)) return status;
        }
        return RideStatus.UNKNOWN;
    }
}
