/*
 * Holds a single Y.a_2, built once when the class loads from WholeTripContent.primaryInstance and
 * shared by every reader.
 */
package app.trip.map;

public abstract class WholeTripIconPrimary {
    public static final Y.a_2 wholeTripIcon;

    static {
        // Built once at class load; key -667933848 keeps it apart from the secondary wrapper.
        WholeTripContent instance = WholeTripContent.primaryInstance;
        wholeTripIcon = new Y.a_2(-667933848, instance, false);
    }
}
