/*
 * Builds a table from RideStatus ordinals to case numbers 1 to 12 for switching over RideStatus.
 * Each store sits in its own try, so a constant missing at run time, which raises
 * NoSuchFieldError, skips only that entry and leaves its slot at 0.
 */
package app.ride3;

import app.model.RideStatus;

public abstract class RideStatusMapping {
    public static final int[] $SwitchMap$app$model$RideStatus;

    static {
        // Sizing by values().length keeps every ordinal in bounds, and any constant not listed
        // here maps to 0, which no case number uses.
        int[] map = new int[RideStatus.values().length];
        try {
            map[RideStatus.REQUESTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[RideStatus.SEARCHING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[RideStatus.DRIVER_ASSIGNED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[RideStatus.DRIVER_ARRIVING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[RideStatus.DRIVER_ARRIVED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[RideStatus.PASSENGER_CONFIRMED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[RideStatus.IN_PROGRESS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[RideStatus.COMPLETED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[RideStatus.RATED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[RideStatus.CANCELLED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[RideStatus.NO_DRIVER_FOUND.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[RideStatus.UNKNOWN.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        // The field is published only after every entry is written.
        $SwitchMap$app$model$RideStatus = map;
    }
}
