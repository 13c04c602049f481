/*
 * Builds click-handling modifiers. Method a picks how to pair the indication with a
 * ClickableElement, based on the indication's kind and on whether an interaction source exists. b
 * and c use bits of a mask to restore default arguments before they delegate to a or to a composed
 * ClickableFactory.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import inspector.Inspectable;

import ui.ComposedModifiers;
import androidx.compose.ui.Modifier;
import ui.EmptyModifier;

import androidx.compose.ui.semantics.Role;

import foundation.ClickableElement;

import kotlin.jvm.functions.Function0;

import indication.ClickableFactory;

public abstract class c_2 {
    /**
     * An IndicationNodeFactory or a null indication goes straight into ClickableElement with no
     * extra modifier.
     */
    public static final Modifier a(Modifier modifier, MutableInteractionSource interactionSource, Indication indication, boolean enabled, String onClickLabel, Role role, Function0 onClick) {
        if (indication instanceof IndicationNodeFactory) {
            return modifier.then(new ClickableElement(interactionSource, (IndicationNodeFactory) indication, enabled, onClickLabel, role, onClick));
        }
        if (indication == null) {
            return modifier.then(new ClickableElement(interactionSource, null, enabled, onClickLabel, role, onClick));
        }
        // A plain indication with a known interaction source is attached through e_2.a and then
        // followed by a ClickableElement with no node factory, so both use the same source.
        if (interactionSource != null) {
            return modifier.then(e_2.a(interactionSource, indication).then(new ClickableElement(interactionSource, null, enabled, onClickLabel, role, onClick)));
        }
        // Without an interaction source, a plain indication is deferred to composition through
        // b_2, which receives every argument except the source.
        return modifier.then(ComposedModifiers.composed(EmptyModifier.instance, Inspectable.NoInspectorInfo, new b_2(indication, enabled, onClickLabel, role, onClick)));
    }

    public static Modifier b(Modifier modifier, MutableInteractionSource interactionSource, Indication indication, boolean enabled, Role role, Function0 onClick, int mask) {
        // Bit 16 of mask resets role to null, and onClickLabel is always passed on as null.
        if ((mask & 16) != 0) {
            role = null;
        }
        return a(modifier, interactionSource, indication, enabled, null, role, onClick);
    }

    public static Modifier c(Modifier modifier, boolean enabled, String onClickLabel, Role role, Function0 onClick, int mask) {
        // Each set bit restores a default: 1 makes enabled true, 2 clears onClickLabel and 4
        // clears role. For example, mask 5 keeps only the given label.
        if ((mask & 1) != 0) {
            enabled = true;
        }
        if ((mask & 2) != 0) {
            onClickLabel = null;
        }
        if ((mask & 4) != 0) {
            role = null;
        }
        return ComposedModifiers.composed(modifier, Inspectable.NoInspectorInfo, new ClickableFactory(enabled, onClickLabel, role, onClick));
    }
}
