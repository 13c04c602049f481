/*
 * Immutable holder for eleven colors packed as longs, covering success, warning, info and a
 * neutral color. equals compares every field through ColorMath.sameColor. hashCode folds every
 * field into one int with multiplier 31. toString renders each field with ColorMath.describe.
 * AppTheme builds a light and a dark instance and publishes the chosen one through a composition
 * local.
 */
package app.ui.colors;

import graphics.ColorMath;

import support.HashSteps;

public final class StatusColors {
    public final long success;
    public final long onSuccess;
    public final long successContainer;
    public final long onSuccessContainer;
    public final long warning;
    public final long warningContainer;
    public final long onWarningContainer;
    public final long info;
    public final long infoContainer;
    public final long onInfoContainer;
    public final long neutral;

    /**
     * AppTheme builds both sets positionally against this parameter order. Because every parameter
     * is a long, swapping two arguments still compiles but silently swaps those colors.
     */
    public StatusColors(long success, long onSuccess, long successContainer, long onSuccessContainer, long warning, long warningContainer, long onWarningContainer, long info, long infoContainer, long onInfoContainer, long neutral) {
        this.success = success;
        this.onSuccess = onSuccess;
        this.successContainer = successContainer;
        this.onSuccessContainer = onSuccessContainer;
        this.warning = warning;
        this.warningContainer = warningContainer;
        this.onWarningContainer = onWarningContainer;
        this.info = info;
        this.infoContainer = infoContainer;
        this.onInfoContainer = onInfoContainer;
        this.neutral = neutral;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(other instanceof StatusColors)) return false;
        StatusColors that = (StatusColors) other;
        // Each field goes through ColorMath.sameColor rather than ==, in declaration order, and
        // the first mismatch ends the check.
        if (!ColorMath.sameColor(this.success, that.success)) return false;
        if (!ColorMath.sameColor(this.onSuccess, that.onSuccess)) return false;
        if (!ColorMath.sameColor(this.successContainer, that.successContainer)) return false;
        if (!ColorMath.sameColor(this.onSuccessContainer, that.onSuccessContainer)) return false;
        if (!ColorMath.sameColor(this.warning, that.warning)) return false;
        if (!ColorMath.sameColor(this.warningContainer, that.warningContainer)) return false;
        if (!ColorMath.sameColor(this.onWarningContainer, that.onWarningContainer)) return false;
        if (!ColorMath.sameColor(this.info, that.info)) return false;
        if (!ColorMath.sameColor(this.infoContainer, that.infoContainer)) return false;
        if (!ColorMath.sameColor(this.onInfoContainer, that.onInfoContainer)) return false;
        if (!ColorMath.sameColor(this.neutral, that.neutral)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The running value starts as Long.hashCode(success) * 31. Nine nested hashStep calls then
        // fold in onSuccess through onInfoContainer, each with 31, and neutral is added last
        // without a further step. A field added to the class needs a place both in this chain and
        // in equals.
        int result = HashSteps.hashStep(HashSteps.hashStep(HashSteps.hashStep(HashSteps.hashStep(
                HashSteps.hashStep(HashSteps.hashStep(HashSteps.hashStep(HashSteps.hashStep(
                HashSteps.hashStep(Long.hashCode(this.success) * 31, 31, this.onSuccess), 31, this.successContainer),
                31, this.onSuccessContainer), 31, this.warning), 31, this.warningContainer), 31, this.onWarningContainer),
                31, this.info), 31, this.infoContainer), 31, this.onInfoContainer);
        return Long.hashCode(this.neutral) + result;
    }

    @Override
    public String toString() {
        String prefix = "StatusColors(success=";
        String text = ColorMath.describe(this.success);
        String str1 = ", onSuccess=";
        String text2 = ColorMath.describe(this.onSuccess);
        String str2 = ", successContainer=";
        String text3 = ColorMath.describe(this.successContainer);
        String str3 = ", onSuccessContainer=";
        String text4 = ColorMath.describe(this.onSuccessContainer);
        String str4 = ", warning=";
        String text5 = ColorMath.describe(this.warning);
        String str5 = ", warningContainer=";
        String text6 = ColorMath.describe(this.warningContainer);
        String str6 = ", onWarningContainer=";
        String text7 = ColorMath.describe(this.onWarningContainer);
        String str7 = ", info=";
        String text8 = ColorMath.describe(this.info);
        String str8 = ", infoContainer=";
        String text9 = ColorMath.describe(this.infoContainer);
        String str9 = ", onInfoContainer=";
        String text10 = ColorMath.describe(this.onInfoContainer);
        String str10 = ", neutral=";
        String text11 = ColorMath.describe(this.neutral);
        String suffix = ")";

        // The result reads StatusColors(success=..., onSuccess=..., ..., neutral=...), with the
        // fields in declaration order.
        return prefix + text + str1 + text2 +
                str2 + text3 +
                str3 + text4 +
                str4 + text5 +
                str5 + text6 +
                str6 + text7 +
                str7 + text8 +
                str8 + text9 +
                str9 + text10 +
                str10 + text11 + suffix;
    }
}
