// Hands on to Compose ui's NoInspectorInfo under the cleaned-up name.
package inspector;

import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.platform.InspectorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Inspectable {
    public static final Function1<InspectorInfo, Unit> NoInspectorInfo = InspectableValueKt.getNoInspectorInfo();

    private Inspectable() {
    }
}
