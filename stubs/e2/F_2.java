// R8 name of androidx.transition's ViewGroupUtils.Api29Impl: b = suppressLayout.
package e2;

import android.view.ViewGroup;

public final class F_2 {
    private F_2() {
    }

    public static void b(ViewGroup group, boolean suppress) {
        group.suppressLayout(suppress);
    }
}
