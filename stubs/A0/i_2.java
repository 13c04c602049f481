package A0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stands for a node setter held in androidx.compose.ui.node.ComposeUiNode.Set* (R8 name A0.i_2,
 * the field type R8 strengthened to): hands on to the real setter. A modifier kept under its R8
 * name (c0.p_2) reaches the node as the real chain.
 */
public final class i_2 implements Function2<Object, Object, Unit> {
    @SuppressWarnings("rawtypes")
    private final Function2 real;

    @SuppressWarnings("rawtypes")
    public i_2(Function2 real) {
        this.real = real;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object node, Object value) {
        // Unlike the setter it forwards to, a c0.p_2 value first goes through c0.p_2.unwrap.
        real.invoke(node, value instanceof c0.p_2 ? c0.p_2.unwrap((c0.p_2) value) : value);
        return Unit.INSTANCE;
    }
}
