/*
 * Supplies the status colors lazily as a Function0; the kind chosen at construction is checked
 * only when invoke runs.
 */
package builders;

import app.ui.colors.AppTheme;

import kotlin.jvm.functions.Function0;

/**
 * The default factory of AppTheme.statusColorsLocal (kind 8): content composed outside AppTheme
 * reads the light status colors.
 */
public final class StatusColorsDefault implements Function0 {
    public final int kind;

    public StatusColorsDefault(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 8:
                return AppTheme.lightStatusColors;
            default:
                // Any other kind fails at the first read, not at construction.
                throw new IllegalStateException("no lambda of kind " + kind);
        }
    }
}
