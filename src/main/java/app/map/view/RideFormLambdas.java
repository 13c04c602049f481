/*
 * Builds fifteen ContentFunction wrappers once, during class initialisation, and a sixteenth that
 * is built and dropped. Each wrapper pairs a fixed integer key with a content object taken from
 * RideFormFieldContent or ScreenContentLambda. The first read of any field therefore initialises
 * both of those source classes before it returns.
 */
package app.map.view;

import composable.ContentFunction;

/**
 * Each field wraps the content of the same name. AdjustOnMapButton draws adjustDestinationLabel
 * and adjustPickupLabel inside its icon buttons.
 */
public abstract class RideFormLambdas {
    /**
     * Declared apart from the rest but assigned like them; class initialisation finishes before
     * any outside read, so declaration and assignment order do not change what readers see.
     */
    public static final ContentFunction maternityWingExample;

    public static final ContentFunction changeLabel;
    public static final ContentFunction adjustPickupLabel;
    public static final ContentFunction landmarkLabel;
    public static final ContentFunction marketGateExample;
    public static final ContentFunction landmarkPlaceIcon;
    public static final ContentFunction riderHelpHint;
    public static final ContentFunction tryAgainLabel;
    public static final ContentFunction destinationPrompt;
    public static final ContentFunction landmarkExampleHint;
    public static final ContentFunction locationIconContent;
    public static final ContentFunction riderNoteHint;
    public static final ContentFunction adjustDestinationLabel;
    public static final ContentFunction additionalNotesHint;
    public static final ContentFunction notesPlaceIcon;

    static {
        // The integer keys in this block are all distinct, and the third argument is false for
        // every wrapper.
        changeLabel = new ContentFunction(658892048, ScreenContentLambda.changeLabel, false);
        // Built for its side effect only; the instance is not kept.
        new ContentFunction(-1798095507, ScreenContentLambda.emptyContent, false);
        adjustPickupLabel = new ContentFunction(1331896566, ScreenContentLambda.adjustPickupLabel, false);
        // Only changeLabel, adjustPickupLabel, tryAgainLabel and adjustDestinationLabel take their
        // content from ScreenContentLambda; every other field takes it from RideFormFieldContent.
        landmarkLabel = new ContentFunction(-1835467095, RideFormFieldContent.landmarkLabel, false);
        marketGateExample = new ContentFunction(1597196040, RideFormFieldContent.marketGateExample, false);
        landmarkPlaceIcon = new ContentFunction(734891879, RideFormFieldContent.landmarkPlaceIcon, false);
        riderHelpHint = new ContentFunction(-975866506, RideFormFieldContent.riderHelpHint, false);
        tryAgainLabel = new ContentFunction(-292551024, ScreenContentLambda.tryAgainLabel, false);
        destinationPrompt = new ContentFunction(1214526252, RideFormFieldContent.destinationPrompt, false);
        landmarkExampleHint = new ContentFunction(-608661011, RideFormFieldContent.landmarkExampleHint, false);
        locationIconContent = new ContentFunction(1863119022, RideFormFieldContent.locationIconContent, false);
        riderNoteHint = new ContentFunction(866642879, RideFormFieldContent.riderNoteHint, false);
        adjustDestinationLabel = new ContentFunction(-1957723594, ScreenContentLambda.adjustDestinationLabel, false);
        additionalNotesHint = new ContentFunction(1237081571, RideFormFieldContent.additionalNotesHint, false);
        maternityWingExample = new ContentFunction(1500778596, RideFormFieldContent.maternityWingExample, false);
        notesPlaceIcon = new ContentFunction(1764475621, RideFormFieldContent.notesPlaceIcon, false);
    }
}
