// Java reaches foundation-layout members that are Kotlin-internal (public on the JVM) for the B.w0_2 and
// androidx.compose.foundation.layout.a_2 adapters: RowScopeInstance.weight, BoxScopeInstance.align.
package B;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class Internals {
    private Internals() {}

    public static Modifier weight(Modifier modifier, float weight, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, fill);
    }

    public static Modifier align(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
