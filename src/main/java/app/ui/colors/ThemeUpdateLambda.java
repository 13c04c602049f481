/*
 * Callback that a restart scope stores to rerun a composable with its captured dark flag, content
 * function and changedFlags. kind 0 calls AppTheme.ThemeContent, and any other kind calls
 * PlaceSearchScreens.FilterToggle. The first argument is cast to ComposerState, and Unit.INSTANCE
 * is returned.
 */
package app.ui.colors;

import runtime.ComposerUtils;
import runtime.ComposerState;

import composables.ContentFunction;

import app.places.ui.PlaceSearchScreens;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemeUpdateLambda implements Function2 {
    public final boolean dark;
    public final Function content;
    public final int changedFlags;
    public final int kind;

    public ThemeUpdateLambda(boolean dark, Function function, int changedFlags, int kind) {
        this.kind = kind;
        this.dark = dark;
        this.content = function;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ComposerState composer = (ComposerState) p0;
        switch (kind) {
            case 0: {
                int i = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                // content is cast to the type that the target composable expects, so a function of
                // the wrong type for this kind throws ClassCastException.
                ContentFunction function = (ContentFunction) this.content;
                AppTheme.ThemeContent(this.dark, function, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                int i = ComposerUtils.updateChangedFlags(changedFlags | 1);
                PlaceSearchScreens.FilterToggle(dark, (Function0) content, composer, i);
                return Unit.INSTANCE;
            }
        }
    }

}
