/*
 * Three stages of a ride request, in declared order: pickup, destination, review.
 */
package app.map.view;

import enums.EnumEntriesList;

import kotlin.enums.EnumEntries;

public enum RouteMode {

    PICKUP,
    DESTINATION,
    REVIEW;

    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());

    RouteMode() {
    }
}
