package app.trip.map;

public abstract class WholeTripLambdaSecondary {
    public static final Y.a_2 wholeTripLambdaSecondaryComposable;

    static {
        // Built once at class load; key 1278094050 keeps it apart from the primary wrapper.
        WholeTripContent instance = WholeTripContent.secondaryInstance;
        wholeTripLambdaSecondaryComposable = new Y.a_2(1278094050, instance, false);
    }
}
