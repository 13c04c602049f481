package app.map.view;

import composable.ContentFunction;

/**
 * Field names do not describe the wrapped content. For example, clearButton wraps the "Describe
 * your destination" text, and destinationTitle wraps the "Landmark (optional)" label. Check the
 * lambda before reusing a field. SectionComposable draws residentialField and pickupIcon inside
 * its icon buttons.
 */
public abstract class RideFormLambdas {
    public static final ContentFunction shopField;

    public static final ContentFunction pickupTitle;
    public static final ContentFunction pickupIcon;
    public static final ContentFunction destinationTitle;
    public static final ContentFunction destinationIcon;
    public static final ContentFunction reviewTitle;
    public static final ContentFunction reviewIcon;
    public static final ContentFunction reviewAction;
    public static final ContentFunction clearButton;
    public static final ContentFunction notesField;
    public static final ContentFunction landmarkField;
    public static final ContentFunction marketField;
    public static final ContentFunction residentialField;
    public static final ContentFunction maternityField;
    public static final ContentFunction landmarkHelp;

    static {
        pickupTitle = new ContentFunction(658892048, ScreenContentLambda.changeLabel, false);
        // Built for its side effect only; the instance is not kept.
        new ContentFunction(-1798095507, ScreenContentLambda.emptyContent, false);
        pickupIcon = new ContentFunction(1331896566, ScreenContentLambda.adjustPickupLabel, false);
        destinationTitle = new ContentFunction(-1835467095, PromptScreenLambda.landmarkLabel, false);
        destinationIcon = new ContentFunction(1597196040, PromptScreenLambda.marketGateExample, false);
        reviewTitle = new ContentFunction(734891879, PromptScreenLambda.landmarkPlaceIcon, false);
        reviewIcon = new ContentFunction(-975866506, PromptScreenLambda.riderHelpHint, false);
        reviewAction = new ContentFunction(-292551024, ScreenContentLambda.tryAgainLabel, false);
        clearButton = new ContentFunction(1214526252, PromptScreenLambda.destinationPrompt, false);
        notesField = new ContentFunction(-608661011, PromptScreenLambda.landmarkExampleHint, false);
        landmarkField = new ContentFunction(1863119022, PromptScreenLambda.locationIconContent, false);
        marketField = new ContentFunction(866642879, PromptScreenLambda.riderNoteHint, false);
        residentialField = new ContentFunction(-1957723594, ScreenContentLambda.adjustDestinationLabel, false);
        maternityField = new ContentFunction(1237081571, PromptScreenLambda.additionalNotesHint, false);
        shopField = new ContentFunction(1500778596, PromptScreenLambda.maternityWingExample, false);
        landmarkHelp = new ContentFunction(1764475621, PromptScreenLambda.notesPlaceIcon, false);
    }
}
