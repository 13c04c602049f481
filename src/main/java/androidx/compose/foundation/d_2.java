package androidx.compose.foundation;

import foundation.FocusableKt$FocusableInNonTouchModeElement$1;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.ui.Modifier;
import ui.EmptyModifier;

public abstract class d_2 {
    static {
        // Created eagerly when this class is initialised.
        new FocusableKt$FocusableInNonTouchModeElement$1();
    }

    /**
     * When disabled, EmptyModifier.instance is appended instead of a FocusableElement.
     */
    public static final Modifier a(Modifier modifier, boolean enabled, MutableInteractionSource interactionSource) {
        return modifier.then(enabled ? new FocusableElement(interactionSource) : EmptyModifier.instance);
    }
}
