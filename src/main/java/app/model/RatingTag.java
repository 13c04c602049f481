package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * What the passenger can praise in a rating. The name goes on the wire; the label is shown on the
 * chip.
 */
public enum RatingTag {
    SAFE_RIDING("Safe riding"),
    ON_TIME("On time"),
    FRIENDLY("Friendly"),
    KNEW_THE_WAY("Knew the way"),
    HELMET_PROVIDED("Helmet provided"),
    CLEAN_MOTORCYCLE("Clean motorcycle");

    private static final EnumEntries<RatingTag> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String label;

    RatingTag(String label) {
        this.label = label;
    }

    public static EnumEntries<RatingTag> getEntries() {
        return $ENTRIES;
    }

    public final String getLabel() {
        return label;
    }
}
