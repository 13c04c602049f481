/*
 * Closed set of ride-cancellation reasons, each holding the display text getLabel returns.
 * getEntries gives the constants in declaration order, from a list created once at class
 * initialisation.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Canonical reasons a driver can give for cancelling an assigned ride.
 */
public enum CancelReason {
    CHANGED_MIND("I changed my mind"),
    WAITED_TOO_LONG("Waited too long"),
    FOUND_OTHER_TRANSPORT("Found other transport"),
    RIDER_ASKED_TO_CANCEL("The rider asked me to cancel"),
    OTHER("Other");

    private static final EnumEntries<CancelReason> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String label;

    CancelReason(String label) {
        this.label = label;
    }

    public static EnumEntries<CancelReason> getEntries() {
        return $ENTRIES;
    }

    public final String getLabel() {
        return label;
    }
}
