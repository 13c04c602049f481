/*
 * Supplies the fixed pieces of the ride request form as two-argument callbacks: search, clear,
 * place and location icons, the landmark label, example and help hints, and the notes and
 * destination prompts. Each public static field is one shared instance whose kind picks what
 * invoke draws, and invoke takes a Composer and a changed bitmask as its two arguments. Every
 * branch follows the same steps: mask changed, skip to the group end when both the mask and the
 * composer say to skip, otherwise emit one icon or one text, and return Unit.
 */
package app.map.view;

import appcontext.LandmarkFieldIcon;

import clearicon.ClearIcon;

import compose.Composer;

import iconpack.LeadingIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import material.IconComposables;
import material.TextComposables;

import placeicon.PlaceIcon;

/**
 * One class serves fourteen shared content lambdas, and kind picks the branch. Kinds 0 to 12 have
 * their own case. Kind 13, like any larger value, falls to default and shows "Describe your
 * destination".
 */
public final class RideFormFieldContent implements Function2 {
    /**
     * Kind 1: the LeadingIcon image, with no content description.
     */
    public static final RideFormFieldContent searchIcon;
    /**
     * Kind 2: the ClearIcon image, the only icon here given a content description.
     */
    public static final RideFormFieldContent clearSearchIcon;
    /**
     * Kind 13: the prompt text from invoke's default branch.
     */
    public static final RideFormFieldContent destinationPrompt;
    /**
     * Kind 0: a slot filled with no visible content.
     */
    public static final RideFormFieldContent emptyContent;
    /**
     * Kind 3: the first example-landmark hint text.
     */
    public static final RideFormFieldContent landmarkExampleHint;
    /**
     * Kind 9: the optional Landmark label text.
     */
    public static final RideFormFieldContent landmarkLabel;
    /**
     * Kind 4: the location icon from LandmarkFieldIcon.
     */
    public static final RideFormFieldContent locationIconContent;
    /**
     * Kind 10: the market-gate example hint text.
     */
    public static final RideFormFieldContent marketGateExample;
    /**
     * Kind 7: the maternity-wing example hint text.
     */
    public static final RideFormFieldContent maternityWingExample;
    /**
     * Kind 8: the PlaceIcon image, the same picture landmarkPlaceIcon draws.
     */
    public static final RideFormFieldContent notesPlaceIcon;
    /**
     * Kind 12: the text about helping the rider find the passenger quickly.
     */
    public static final RideFormFieldContent riderHelpHint;
    /**
     * Kind 5: the text saying the rider reads this and asking for a landmark people know.
     */
    public static final RideFormFieldContent riderNoteHint;
    /**
     * Kind 11: the PlaceIcon image again, held as an instance separate from notesPlaceIcon.
     */
    public static final RideFormFieldContent landmarkPlaceIcon;
    /**
     * Kind 6: the optional prompt asking for anything else the rider should know.
     */
    public static final RideFormFieldContent additionalNotesHint;
    /**
     * The static block assigns each kind from 0 to 13 exactly once.
     */
    public final int kind;

    /**
     * Any int is accepted without a check; a kind outside 0 to 13, negative ones included, draws
     * what kind 13 draws.
     */
    public RideFormFieldContent(int kind) {
        this.kind = kind;
    }

    // Each kind skips its content when the composer reports nothing changed.
    @Override
    public final Object invoke(final Object composer, final Object changed) {
        // Only the low two bits of changed are tested. Changed 6 (binary 110) gives 2, so the
        // group is skipped if the composer is also skipping. Changed 7 gives 3, so the content is
        // drawn.
        switch (kind) {
            case 0: {
                // Kind 0 draws nothing even when not skipping; it only ends the group when
                // skipping.
                final Composer currentComposer = (Composer) composer;
                // composer must be a Composer and changed a Number, or the casts throw
                // ClassCastException; every branch casts the same way.
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer.getSkipping()) {
                    currentComposer.skipToGroupEnd();
                }
                // Unit is what every branch returns; the content lambda's result carries nothing.
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer currentComposer = (Composer) composer;
                // A changed of 0 gives 0 when masked, so the icon is drawn without asking the
                // composer whether it is skipping.
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer.getSkipping()) {
                    currentComposer.skipToGroupEnd();
                } else {
                    // Icon kinds pass null as the second argument. Only kind 2 supplies text
                    // there, "Clear search".
                    IconComposables.icon(LeadingIcon.image(), null, null, 0L, currentComposer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer currentComposer = (Composer) composer;
                // Changed 2 with a composer that is not skipping still draws, because skipping
                // needs both tests to hold.
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer.getSkipping()) {
                    currentComposer.skipToGroupEnd();
                } else {
                    IconComposables.icon(ClearIcon.image(), "Clear search", null, 0L, currentComposer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final Composer currentComposer = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer.getSkipping()) {
                    currentComposer.skipToGroupEnd();
                } else {
                    // Text kinds 3, 5, 6, 7, 9, 10, 12 and 13 differ only in the string. Their
                    // trailing arguments are identical, so any change to them should be made in
                    // all of them.
                    TextComposables.text("e.g. Mama Chanda's house, near the mission church", null, 0L, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, currentComposer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Kind 4 is the only branch drawing from LandmarkFieldIcon, and its image comes from
            // locationIcon rather than an image() call.
            case 4: {
                final Composer currentComposer = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer.getSkipping()) {
                    currentComposer.skipToGroupEnd();
                } else {
                    IconComposables.icon(LandmarkFieldIcon.locationIcon(), null, null, 0L, currentComposer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                final Composer currentComposer = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer.getSkipping()) {
                    currentComposer.skipToGroupEnd();
                } else {
                    TextComposables.text("The rider reads this. Name a landmark people know.", null, 0L, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, currentComposer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                final Composer currentComposer = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer.getSkipping()) {
                    currentComposer.skipToGroupEnd();
                } else {
                    TextComposables.text("Anything else for the rider? (optional)", null, 0L, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, currentComposer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                final Composer currentComposer = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer.getSkipping()) {
                    currentComposer.skipToGroupEnd();
                } else {
                    TextComposables.text("e.g. maternity wing, the blue house", null, 0L, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, currentComposer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                final Composer currentComposer = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer.getSkipping()) {
                    currentComposer.skipToGroupEnd();
                } else {
                    // Kinds 8 and 11 draw the same PlaceIcon image.
                    IconComposables.icon(PlaceIcon.image(), null, null, 0L, currentComposer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                final Composer currentComposer = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer.getSkipping()) {
                    currentComposer.skipToGroupEnd();
                } else {
                    TextComposables.text("Landmark (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, currentComposer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                final Composer currentComposer = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer.getSkipping()) {
                    currentComposer.skipToGroupEnd();
                } else {
                    TextComposables.text("e.g. blue gate by the market", null, 0L, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, currentComposer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                final Composer currentComposer = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer.getSkipping()) {
                    currentComposer.skipToGroupEnd();
                } else {
                    IconComposables.icon(PlaceIcon.image(), null, null, 0L, currentComposer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                final Composer currentComposer = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer.getSkipping()) {
                    currentComposer.skipToGroupEnd();
                } else {
                    TextComposables.text("Helps the rider find you quickly.", null, 0L, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, currentComposer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Every kind without a case lands here, so a wrong kind shows this prompt instead of
            // failing.
            default: {
                final Composer currentComposer = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer.getSkipping()) {
                    currentComposer.skipToGroupEnd();
                } else {
                    TextComposables.text("Describe your destination", null, 0L, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, currentComposer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }

    static {
        // Each field is a shared singleton, so changing a kind here changes every user of that field.
        emptyContent = new RideFormFieldContent(0);
        // Class initialization runs this block once before any field can be read, so every caller
        // sees these same instances.
        searchIcon = new RideFormFieldContent(1);
        clearSearchIcon = new RideFormFieldContent(2);
        landmarkExampleHint = new RideFormFieldContent(3);
        locationIconContent = new RideFormFieldContent(4);
        riderNoteHint = new RideFormFieldContent(5);
        additionalNotesHint = new RideFormFieldContent(6);
        maternityWingExample = new RideFormFieldContent(7);
        notesPlaceIcon = new RideFormFieldContent(8);
        landmarkLabel = new RideFormFieldContent(9);
        marketGateExample = new RideFormFieldContent(10);
        landmarkPlaceIcon = new RideFormFieldContent(11);
        riderHelpHint = new RideFormFieldContent(12);
        // 13 is the one value with no case; setting it to a number from 0 to 12 would make
        // destinationPrompt draw that kind's content instead.
        destinationPrompt = new RideFormFieldContent(13);
    }
}
