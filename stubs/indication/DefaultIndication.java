// The default of Compose foundation's LocalIndication (DefaultDebugIndication), for the copy in
// androidx/compose/foundation/e_2.java: hands each node on to it.
package indication;

import androidx.compose.foundation.DefaultIndications;
import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.ui.node.DelegatableNode;

public final class DefaultIndication implements IndicationNodeFactory {
    public static final DefaultIndication instance = new DefaultIndication();

    private DefaultIndication() {
    }

    @Override
    public DelegatableNode create(InteractionSource interactionSource) {
        return DefaultIndications.debug().create(interactionSource);
    }
}
