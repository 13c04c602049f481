package A0;

import kotlin.jvm.functions.Function0;

/**
 * Stands for the node factory held in androidx.compose.ui.node.ComposeUiNode.Constructor (R8 name
 * A0.j, the field type R8 strengthened to): hands on to the real factory.
 */
public final class j implements Function0<Object> {
    private final Function0<?> real;

    public j(Function0<?> real) {
        this.real = real;
    }

    @Override
    public Object invoke() {
        return real.invoke();
    }
}
