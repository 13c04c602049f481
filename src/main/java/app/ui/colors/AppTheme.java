/*
 * Holds the app's fixed theme values, which are light and dark SchemeColors, a matching pair of
 * StatusColors, a composition local for status colors, type, text and shape scales. ThemeContent
 * is a restartable composable. Its defaults block sets dark from the system night mode, and that
 * one flag then picks both the color scheme and the status colors. It provides the status colors
 * through statusColorsLocal around a ScreenContentLambda built from the scheme and the caller's
 * content. It registers a ThemeUpdateLambda on the restart scope so the runtime can call it again.
 */
package app.ui.colors;

import shapes.RoundedCornerShapes;

import textstyle.TextSpec;

import material.TypeScale;
import material.SchemeColors;
import material.ShapeScale;

import fonts.FontWeights;

import typetokens.TextStyleDefaults;

import runtime.LocalProvider;
import runtime.ComposerState;
import runtime.ComposerUtils;
import runtime.ScopeUpdater;

import app.ui.ScreenContentLambda;

import composables.ContentFunction;
import composables.ComposableLambdas;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import graphics.ColorValue;

import units.TextUnits;

import builders.StatusColorsDefault;

public abstract class AppTheme {

    ////////      colors

    public static final SchemeColors lightColorScheme = new SchemeColors(
            Palette.brand, Palette.onColor, Palette.brandContainer, Palette.brand, Palette.brandLight,
            Palette.brandSecondary, Palette.brand, Palette.secondaryContainer, Palette.brand,
            Palette.brandSecondary, Palette.brand, Palette.secondaryContainer, Palette.brand,
            Palette.lightSurface, Palette.brand, Palette.lightSurface, Palette.brand,
            ColorValue.fromArgb(4293126641L), Palette.onSurfaceVariant, Palette.brand, Palette.brand,
            Palette.onColor, Palette.error, Palette.onColor,
            ColorValue.fromArgb(4294894306L), ColorValue.fromArgb(4286520605L),
            ColorValue.fromArgb(4286944166L), ColorValue.fromArgb(4292206056L), ColorValue.fromArgb(4278190080L),
            Palette.onColor, ColorValue.fromArgb(4293126641L), ColorValue.fromArgb(4293849848L),
            Palette.onColor, ColorValue.fromArgb(4293126641L), Palette.onColor, Palette.onColor);

    /**
     * The arguments are positional, so their order must match the SchemeColors constructor. Moving
     * one entry gives its color to a different role, with no compile error, since Palette entries
     * and literal ARGB longs are mixed freely.
     */
    public static final SchemeColors darkColorScheme = new SchemeColors(
            Palette.brandLight, Palette.brand, Palette.brand, Palette.brandContainer, Palette.brand,
            Palette.brandSecondary, Palette.brand, Palette.darkSecondaryContainer, Palette.onDarkSecondaryContainer,
            Palette.brandSecondary, Palette.brand, Palette.darkSecondaryContainer, Palette.onDarkSecondaryContainer,
            Palette.darkSurface, Palette.onColor, Palette.darkSurface, Palette.onColor,
            Palette.darkSurfaceVariant, Palette.onDarkSurfaceVariant, Palette.brandLight, Palette.lightSurface,
            Palette.brand, ColorValue.fromArgb(4294472049L), Palette.darkSurface,
            ColorValue.fromArgb(4284224532L), ColorValue.fromArgb(4294888138L),
            Palette.darkOutline, Palette.darkOutlineVariant, ColorValue.fromArgb(4278190080L),
            Palette.darkSurfaceVariant, Palette.darkSurface, Palette.darkContainer,
            Palette.darkContainer, Palette.darkSurfaceVariant, Palette.darkContainer, Palette.darkSurface);


    //////       status colors

    public static final StatusColors lightStatusColors = new StatusColors(
            Palette.success,
            Palette.onColor,
            ColorValue.fromArgb(4292672743L),
            ColorValue.fromArgb(4279522093L),
            Palette.warning,
            ColorValue.fromArgb(4294898631L),
            ColorValue.fromArgb(4286067983L),
            Palette.info,
            ColorValue.fromArgb(4292602622L),
            ColorValue.fromArgb(4280171146L),
            ColorValue.fromArgb(4286944166L)
    );

    /**
     * The arguments fill the StatusColors fields in constructor order, from success to neutral.
     * success, onSuccess and warning reuse the same Palette entries as the light set. Here info is
     * a literal and neutral is Palette.darkOutline.
     */
    public static final StatusColors darkStatusColors = new StatusColors(
            Palette.success,
            Palette.onColor,
            ColorValue.fromArgb(4279188004L),
            ColorValue.fromArgb(4290508752L),
            Palette.warning,
            ColorValue.fromArgb(4282199559L),
            ColorValue.fromArgb(4294829706L),
            ColorValue.fromArgb(4284524026L),
            ColorValue.fromArgb(4279512668L),
            ColorValue.fromArgb(4290763774L),
            Palette.darkOutline
    );

    //////////        status colors local

    public static final LocalProvider<StatusColors> statusColorsLocal = new LocalProvider<>(new StatusColorsDefault(8));


    /////// typography

    public static final TypeScale typography = new TypeScale(
            TextSpec.copyWith(TextStyleDefaults.displaySmall, 0, 0, FontWeights.headingWeight, null, 0, 0, null, null, 16777211),
            TextSpec.copyWith(TextStyleDefaults.headlineLarge, 0, 0, FontWeights.headingWeight, null, 0, 0, null, null, 16777211),
            TextSpec.copyWith(TextStyleDefaults.headlineMedium, 0, 0, FontWeights.headingWeight, null, 0, 0, null, null, 16777211),
            TextSpec.copyWith(TextStyleDefaults.headlineSmall, 0, 0, FontWeights.headingWeight, null, 0, 0, null, null, 16777211),
            TextSpec.copyWith(TextStyleDefaults.titleLarge, 0, 0, FontWeights.headingWeight, null, 0, 0, null, null, 16777211),
            TextSpec.copyWith(TextStyleDefaults.titleMedium, 0, 0, FontWeights.headingWeight, null, 0, 0, null, null, 16777211),
            TextSpec.copyWith(TextStyleDefaults.titleSmall, 0, 0, FontWeights.headingWeight, null, 0, 0, null, null, 16777211),

            TextStyleDefaults.bodyLarge,
            TextStyleDefaults.bodyMedium,
            TextStyleDefaults.bodySmall,

            TextSpec.copyWith(TextStyleDefaults.labelLarge, 0, 0, FontWeights.headingWeight, null, TextUnits.letterSpacingUnit(0.2d), 0, null, null, 16777083),
            24579
    );

    public static final TextSpec defaultTextStyle = new TextSpec(
            0,
            TextUnits.sizeUnit(40),
            FontWeights.largeTextWeight,
            TextUnits.sizeUnit(10),
            0,
            0,
            16777081
    );

    /**
     * Five rounded shapes whose radii grow from 6 to 32, in the slot order that ShapeScale's
     * constructor takes.
     */
    public static final ShapeScale shapes = new ShapeScale(
            RoundedCornerShapes.rounded(6),
            RoundedCornerShapes.rounded(10),
            RoundedCornerShapes.rounded(16),
            RoundedCornerShapes.rounded(24),
            RoundedCornerShapes.rounded(32)
    );

    public static void ThemeContent(boolean dark, ContentFunction content, ComposerState composer, int changedFlags) {
        composer.beginRestartGroup(-67803135);
        int dirty;
        // The 6 mask covers dark's change bits, and 2 is ORed in when the caller reports nothing
        // for dark. The 48 mask covers content, which gets 32 when composer.changed reports a new
        // content and 16 otherwise.
        if ((changedFlags & 6) == 0) {
            dirty = changedFlags | 2;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= composer.changed(content) ? 32 : 16;
        }
        // The group is skipped only when dirty & 19 is 18. With changedFlags 0 and the same
        // content, dirty is 2|16=18, so it is skipped. With a new content, 2|32=34 and 34&19=2, so
        // it runs. With changedFlags 1, dirty is 3|16=19, so the low bit forces a run.
        if ((dirty & 19) == 18 && composer.isSkipping()) {
            composer.skipGroupToEnd();
        } else {
            composer.beginDefaults();
            // The caller's dark survives only when the low bit is set and the stored defaults are
            // still valid. Every other pass replaces it with the night-mode lookup below.
            if ((changedFlags & 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipGroupToEnd();
            } else {
                // dark follows the system night mode
                Configuration configuration = (Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
                // Any night state but night-yes yields light colors.
                dark = (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            }
            composer.finishDefaults();
            SchemeColors colorScheme = dark ? darkColorScheme : lightColorScheme;
            StatusColors statusColors = dark ? darkStatusColors : lightStatusColors;
            // Content runs inside the provider scope, so anything it composes that reads
            // statusColorsLocal gets the status set chosen above.
            ComposerUtils.provide(
                    statusColorsLocal.provides(statusColors),
                    ComposableLambdas.create(
                            1514146625,
                            new ScreenContentLambda(1, colorScheme, content),
                            composer
                    ),
                    composer,
                    56
            );
        }
        // When finishRestartGroup returns null, no update block is registered. Otherwise kind 0
        // reruns ThemeContent with dark as it stands after the defaults block, plus the same
        // content and the original changedFlags.
        ScopeUpdater scope = composer.finishRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ThemeUpdateLambda(dark, content, changedFlags, 0);
        }
    }

}
