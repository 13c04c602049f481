// Stands for androidx.compose.foundation.layout.ColumnKt: a = columnMeasurePolicy(verticalArrangement,
// horizontalAlignment) (@Composable and @PublishedApi internal, so reached from Java with the real
// composer).
package B;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class t_2 {
    private t_2() {}

    public static MeasurePolicy a(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment,
            Composer composer, int changed) {
        // Ignores changed and passes 0, so the arguments are compared anew.
        return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, Q.q.unwrap(composer), 0);
    }
}
