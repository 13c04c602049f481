// Java reaches foundation-layout members that are Kotlin-internal (public on the JVM) for the B.w0_2,
// B.LayoutWeightElement, B.HorizontalAlignElement and androidx.compose.foundation.layout.a_2 adapters:
// RowScopeInstance.weight, ColumnScopeInstance.align, BoxScopeInstance.align; and ColumnScopeInstance itself,
// the scope compiled-form code hands to column content (app/jalvefen/rider).
package B;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class Internals {
    private Internals() {}

    public static Modifier weight(Modifier modifier, float weight, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, fill);
    }

    public static ColumnScope columnScope() {
        return ColumnScopeInstance.INSTANCE;
    }

    public static Modifier alignHorizontally(Modifier modifier, Alignment.Horizontal alignment) {
        return ColumnScopeInstance.INSTANCE.align(modifier, alignment);
    }

    public static Modifier align(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
