package A0;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * Stands for androidx.compose.ui.node.ComposeUiNode.Companion (R8 name A0.k): b = Constructor,
 * d = SetModifier, e = SetResolvedCompositionLocals, f = SetMeasurePolicy, g = SetCompositeKeyHash.
 * Java, because ComposeUiNode is internal to Kotlin callers.
 */
public final class k {
    public static final j b = new j(ComposeUiNode.Companion.getConstructor());
    public static final i_2 d = new i_2(ComposeUiNode.Companion.getSetModifier());
    public static final i_2 e = new i_2(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final i_2 f = new i_2(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final i_2 g = new i_2(ComposeUiNode.Companion.getSetCompositeKeyHash());

    private k() {
    }
}
