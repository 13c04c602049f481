// Stands for androidx.compose.foundation.layout.BoxKt: e = maybeCachedBoxMeasurePolicy(alignment,
// propagateMinConstraints) (@PublishedApi internal), a = Box(modifier) (the content-less Box), called
// from Java with the real composer.
package B;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

public final class p_2 {
    private p_2() {}

    public static MeasurePolicy e(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /**
     * Ignores changed and passes 0, so Box compares its modifier itself.
     */
    public static void a(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(Conv.modifier(modifier), Q.q.unwrap(composer), 0);
    }
}
