/*
 * Holds a single Y.a_2, built once at class load from WholeTripContent.secondaryInstance.
 * TripMapJoins' wholeTripIcon reads this one.
 */
package app.trip.map;

public abstract class WholeTripIconSecondary {
    public static final Y.a_2 wholeTripIcon;

    static {
        // Built once at class load; key 1278094050 keeps it apart from the primary wrapper.
        WholeTripContent instance = WholeTripContent.secondaryInstance;
        wholeTripIcon = new Y.a_2(1278094050, instance, false);
    }
}
