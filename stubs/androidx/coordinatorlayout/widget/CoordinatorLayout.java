// Stand-in for androidx.coordinatorlayout's CoordinatorLayout (the artifact is not served here):
// a plain ViewGroup that lays each child out at its measured size in its top-left corner.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Children are never measured here, since ViewGroup keeps View's onMeasure, so each is placed at
 * whatever size it was last measured to, zero if never; the real CoordinatorLayout measures its
 * children and applies gravity, margins, padding and Behaviors.
 */
public class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }
}
