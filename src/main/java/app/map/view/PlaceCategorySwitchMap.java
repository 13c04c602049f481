/*
 * Builds an array at class load, indexed by PlaceCategory ordinal, that gives the thirteen listed
 * categories case numbers 1 to 13, so a switch over a category can branch on a fixed int.
 */
package app.map.view;

import app.model.PlaceCategory;

// Ordinal lookup table for switches over PlaceCategory.
public abstract class PlaceCategorySwitchMap {
    public static final int[] $SwitchMap$places$PlaceCategory;

    static {
        // The array is sized by values() so every ordinal indexes in range; a constant not listed
        // below keeps the default 0, which matches no case.
        int[] is = new int[PlaceCategory.values().length];
        try {
            // Each NoSuchFieldError catch lets the table still build if that constant is absent
            // from PlaceCategory at run time, leaving its slot at 0.
            is[PlaceCategory.HEALTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlaceCategory.MARKET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlaceCategory.SCHOOL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlaceCategory.GOVERNMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlaceCategory.WORSHIP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlaceCategory.TRANSPORT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlaceCategory.LODGING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlaceCategory.SHOP.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlaceCategory.FUEL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlaceCategory.BANK.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlaceCategory.LANDMARK.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlaceCategory.RESIDENTIAL.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlaceCategory.OTHER.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$places$PlaceCategory = is;
    }
}
