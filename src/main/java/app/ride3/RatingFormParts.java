/*
 * An abstract class that holds only three static a_2 fields. Each is created once when the class
 * loads, from an integer literal, one ActionSheetLambda field and false.
 */
package app.ride3;

import Y.a_2;

public abstract class RatingFormParts {

    /**
     * All three wrap shared ActionSheetLambda singletons, so every use refers to the same lambda
     * instance.
     */
    public static final a_2 arrowIcon = new a_2(-1905005044, ActionSheetLambda.arrowIcon, false);
    public static final a_2 commentLabel = new a_2(370742605, ActionSheetLambda.commentHint, false);
    public static final a_2 commentPrivacyNote = new a_2(1222961440, ActionSheetLambda.commentPrivacyNote, false);
}
