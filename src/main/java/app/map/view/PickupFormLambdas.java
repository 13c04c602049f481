package app.map.view;

import composable.ContentFunction;

/**
 * Reading any field here first initialises RideFormFieldContent and ScreenContentLambda, because
 * this static block reads their static fields.
 */
public abstract class PickupFormLambdas {

    public static final ContentFunction retryLabel;

    public static final ContentFunction searchIcon;

    public static final ContentFunction clearSearchIcon;

    public static final ContentFunction tripMap;

    static {
        // Built for its side effect only; the instance is not kept.
        new ContentFunction(-813494556, RideFormFieldContent.emptyContent, false);
        retryLabel = new ContentFunction(1996007364, ScreenContentLambda.retryLabel, false);
        searchIcon = new ContentFunction(376108397, RideFormFieldContent.searchIcon, false);
        clearSearchIcon = new ContentFunction(1314810132, RideFormFieldContent.clearSearchIcon, false);
        tripMap = new ContentFunction(428528553, ScreenContentLambda.tripMap, false);
    }
}
