/*
 * Fixed list of reportable incident kinds, each paired with the text getLabel returns. getEntries
 * gives them in declaration order from a list created once.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The incident categories that can be reported.
 */
public enum IncidentType {
    ACCIDENT("Accident"),
    HARASSMENT("Harassment"),
    THEFT("Theft"),
    UNSAFE_DRIVING("Unsafe riding"),
    OVERCHARGING("Overcharging"),
    OTHER("Something else");

    private static final EnumEntries<IncidentType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String label;

    IncidentType(String label) {
        this.label = label;
    }

    public static EnumEntries<IncidentType> getEntries() {
        return $ENTRIES;
    }

    public final String getLabel() {
        return label;
    }
}
