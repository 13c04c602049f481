package androidx.compose.foundation;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import inspector.Inspectable;

import ui.ComposedModifiers;
import androidx.compose.ui.Modifier;
import ui.EmptyModifier;

import factories.IndicationFactory;

import runtime.CompositionLocal;

import indication.DefaultIndication;

public abstract class e_2 {
    public static final CompositionLocal a;

    /**
     * A null indication yields EmptyModifier.instance on its own.
     */
    public static final Modifier a(MutableInteractionSource interactionSource, Indication indication) {
        EmptyModifier emptyModifier = EmptyModifier.instance;
        if (indication == null) {
            return emptyModifier;
        }
        // A node factory becomes a direct element, while any other indication is composed through
        // IndicationFactory.
        if (indication instanceof IndicationNodeFactory) {
            return new IndicationModifierElement(interactionSource, (IndicationNodeFactory) indication);
        }
        return ComposedModifiers.composed(emptyModifier, Inspectable.NoInspectorInfo, new IndicationFactory(3, indication, interactionSource));
    }

    static {
        // Consumers get DefaultIndication.instance when no value is provided.
        DefaultIndication defaultValue = DefaultIndication.instance;
        a = new CompositionLocal(defaultValue);
    }
}
