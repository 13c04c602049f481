/*
 * Lifecycle states of a ride, with predicates that group them. Five states count as active and
 * four as finished; REQUESTED, SEARCHING and UNKNOWN belong to neither group.
 */
package app.model;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RideStatus {
    REQUESTED,
    SEARCHING,
    DRIVER_ASSIGNED,
    DRIVER_ARRIVING,
    DRIVER_ARRIVED,
    PASSENGER_CONFIRMED,
    IN_PROGRESS,
    COMPLETED,
    RATED,
    CANCELLED,
    NO_DRIVER_FOUND,
    UNKNOWN;

    private static final EnumEntries<RideStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final RideStatusCompanion Companion = new RideStatusCompanion();

    public static EnumEntries<RideStatus> getEntries() {
        return $ENTRIES;
    }

    public final boolean isActive() {
        // Builds a fresh list on every call and scans it linearly.
        return CollectionsKt.listOf(new RideStatus[]{DRIVER_ASSIGNED, DRIVER_ARRIVING, DRIVER_ARRIVED, PASSENGER_CONFIRMED, IN_PROGRESS}).contains(this);
    }

    public final boolean isFinished() {
        // Like isActive, builds a new list on each call.
        return CollectionsKt.listOf(new RideStatus[]{COMPLETED, RATED, CANCELLED, NO_DRIVER_FOUND}).contains(this);
    }

    /** A rider is assigned and working the ride: the active statuses. */
    public final boolean hasDriver() {
        return isActive();
    }
}
