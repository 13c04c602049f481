package app.model;

/**
 * Reads a place category off the wire. Names match exactly, case included; anything else is
 * OTHER.
 */
public final class PlaceCategoryCompanion {
    public final PlaceCategory fromWire(String name) {
        for (PlaceCategory category : PlaceCategory.values()) {
            if (category.name().equals(name)) return category;
        }
        return PlaceCategory.OTHER;
    }
}
