package units;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Stands for androidx.compose.ui.unit.TextUnitKt's sp extensions as the theme code calls them; each
 * returns the packed TextUnit long.
 */
public final class TextUnits {
    private TextUnits() {
    }

    /** Int.sp */
    public static long sizeUnit(int value) {
        return TextUnitKt.getSp(value);
    }

    /** Double.sp */
    public static long letterSpacingUnit(double value) {
        return TextUnitKt.getSp(value);
    }
}
