/*
 * Categories of places, each carrying the label getLabel returns, with OTHER falling back to the
 * generic text "Place". getEntries lists them in declaration order from a list created once.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlaceCategory {
    HEALTH("Health"),
    MARKET("Market"),
    SCHOOL("School"),
    GOVERNMENT("Government"),
    WORSHIP("Place of worship"),
    TRANSPORT("Transport"),
    LODGING("Lodging"),
    SHOP("Shop"),
    FUEL("Fuel"),
    BANK("Bank"),
    LANDMARK("Landmark"),
    RESIDENTIAL("Residential"),
    OTHER("Place");

    private static final EnumEntries<PlaceCategory> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Single shared PlaceCategoryCompanion instance, created when the enum class initialises.
     */
    public static final PlaceCategoryCompanion Companion = new PlaceCategoryCompanion();

    private final String label;

    PlaceCategory(String label) {
        this.label = label;
    }

    public static EnumEntries<PlaceCategory> getEntries() {
        return $ENTRIES;
    }

    public final String getLabel() {
        return label;
    }
}
