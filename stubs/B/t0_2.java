// Stands for androidx.compose.foundation.layout.RowKt: b = rowMeasurePolicy(horizontalArrangement,
// verticalAlignment) (@Composable and @PublishedApi internal, so reached from Java with the real composer).
package B;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class t0_2 {
    private t0_2() {}

    public static MeasurePolicy b(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment,
            Composer composer, int changed) {
        // Ignores changed and passes 0, so the arguments are compared anew.
        return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, Q.q.unwrap(composer), 0);
    }
}
