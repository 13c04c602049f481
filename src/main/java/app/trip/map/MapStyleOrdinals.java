/*
 * Maps each MapStyle ordinal to a switch case number, GOOGLE 1 and OPENFREEMAP 2, filled once at
 * class load; a missing constant leaves its slot at 0.
 */
package app.trip.map;

public abstract class MapStyleOrdinals {
    public static final int[] $SwitchMap$app$trip$map$MapStyle;

    static {
        int[] ordinals = new int[MapStyle.values().length];
        try {
            ordinals[MapStyle.GOOGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MapStyle.OPENFREEMAP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$trip$map$MapStyle = ordinals;
    }
}
