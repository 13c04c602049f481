package app.ride3;

import Y.a_2;

public abstract class ContentButtons {

    public static final a_2 starButton = new a_2(-253090366, TripMapContent.mapContent, false);

    // These two are constructed but never stored.
    static {
        // Static initializers run in textual order, so these two run after starButton and before
        // sosButton.
        new a_2(-328505579, TripActionButton.extraButton, false);
        new a_2(-716976950, TripMapContent.extraContent, false);
    }

    /**
     * Each remaining field wraps an existing shared lambda, so no new lambda is created here.
     */
    public static final a_2 sosButton = new a_2(7207584, ActionSheetLambda.warningDialog, false);
    public static final a_2 dialButton = new a_2(1812310080, TripActionButton.cancelRequestButton, false);
    public static final a_2 callButton = new a_2(-238098818, TripActionButton.keepRequestButton, false);
    public static final a_2 closePanelButton = new a_2(742368665, ActionSheetLambda.cancelPrompt, false);
    public static final a_2 removeButton = new a_2(-379910534, ActionSheetLambda.emptyIcon, false);
}
