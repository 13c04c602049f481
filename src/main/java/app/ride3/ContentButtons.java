package app.ride3;

import Y.a_2;

public abstract class ContentButtons {

    public static final a_2 mapContent = new a_2(-253090366, TripMapContent.tripMapContent, false);

    // These two are constructed but never stored.
    static {
        // Static initializers run in textual order, so these two run after mapContent and before
        // checkItNotice.
        new a_2(-328505579, TripActionButton.emptyRideContent, false);
        new a_2(-716976950, TripMapContent.tripMapPlaceholder, false);
    }

    /**
     * Each remaining field wraps an existing shared lambda, so no new lambda is created here.
     */
    public static final a_2 checkItNotice = new a_2(7207584, ActionSheetLambda.checkItNotice, false);
    public static final a_2 cancelRequestButton = new a_2(1812310080, TripActionButton.cancelRequestButton, false);
    public static final a_2 keepRequestButton = new a_2(-238098818, TripActionButton.keepRequestButton, false);
    public static final a_2 cancelPrompt = new a_2(742368665, ActionSheetLambda.cancelPrompt, false);
    public static final a_2 closeIcon = new a_2(-379910534, ActionSheetLambda.closeIcon, false);
}
