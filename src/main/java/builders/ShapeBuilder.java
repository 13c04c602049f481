package builders;

import app.ui.colors.AppTheme;

import kotlin.jvm.functions.Function0;

/**
 * Lambda class selected by kind. Kind 8 is the default factory of AppTheme.statusColorsLocal: content
 * composed outside AppTheme reads the light status colors.
 */
public final class ShapeBuilder implements Function0 {
    public final int kind;

    public ShapeBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 8:
                return AppTheme.lightStatusColors;
            default:
                throw new IllegalStateException("no lambda of kind " + kind);
        }
    }
}
