/*
 * Holds the table that maps each RouteMode ordinal to the case number used by switch statements
 * over RouteMode, filled once when the class loads.
 */
package app.map.view;

// Ordinal lookup table for switches over RouteMode.
public abstract class RequestStageSwitchMap {
    /**
     * Indexed by ordinal, so its length matches RouteMode.values() as it stood at load time.
     */
    public static final int[] $SwitchMap$riderequest$RouteMode;

    static {
        // Slots left at 0 match no case. A constant missing at run time raises NoSuchFieldError,
        // which is swallowed so the table still loads.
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
    }
}
