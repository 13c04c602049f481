/*
 * Two ride modes, pickup and destination; $ENTRIES lists values() once at load.
 */
package app.map.view;

import enums.EnumEntriesList;

import kotlin.enums.EnumEntries;

public enum RideMode {

    PICKUP,
    DESTINATION;

    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());

    RideMode() {
    }
}
