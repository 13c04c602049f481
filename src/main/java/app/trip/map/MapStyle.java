/*
 * Two selectable map styles; MapStyleConfig defaults to GOOGLE.
 */
package app.trip.map;

import kotlin.enums.EnumEntries;

public enum MapStyle {
    GOOGLE,
    OPENFREEMAP;

    private static final EnumEntries $ENTRIES = new q6.a_2(values());
}
