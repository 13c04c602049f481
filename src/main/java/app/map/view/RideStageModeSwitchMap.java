/*
 * Builds two ordinal-indexed case tables at class load: RouteMode's three constants map to 1, 2
 * and 3, and RideMode's two map to 1 and 2. The RouteMode values match those in
 * RideStageSwitchMap.
 */
package app.map.view;

// Ordinal lookup tables for switches over RouteMode and RideMode.
public abstract class RideStageModeSwitchMap {
    public static final int[] $SwitchMap$riderequest$RouteMode;
    public static final int[] $SwitchMap$riderequest$RideMode;

    static {
        int[] is = new int[RouteMode.values().length];
        try {
            is[RouteMode.PICKUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RouteMode.DESTINATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[RouteMode.REVIEW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$riderequest$RouteMode = is;
        // A mode absent from RideMode at run time leaves its slot at 0, which matches no case.
        int[] is1 = new int[RideMode.values().length];
        try {
            is1[RideMode.PICKUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[RideMode.DESTINATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$riderequest$RideMode = is1;
    }
}
