// Java reaches foundation-layout members that are Kotlin-internal (public on the JVM) for the B.w0_2,
// B.LayoutWeightElement, B.HorizontalAlignElement and androidx.compose.foundation.layout.a_2 adapters:
// RowScopeInstance.weight, ColumnScopeInstance.align, BoxScopeInstance.align.
package B;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class Internals {
    private Internals() {}

    public static Modifier weight(Modifier modifier, float weight, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, fill);
    }

    public static Modifier alignHorizontally(Modifier modifier, Alignment.Horizontal alignment) {
        return ColumnScopeInstance.INSTANCE.align(modifier, alignment);
    }

    public static Modifier align(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
