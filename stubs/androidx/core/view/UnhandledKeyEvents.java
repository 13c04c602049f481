// Reaches androidx.core's package-private ViewCompat.dispatchUnhandledKeyEventBeforeCallback for
// compat.ViewKeyEvents.
package androidx.core.view;

import android.view.KeyEvent;
import android.view.View;

public final class UnhandledKeyEvents {
    private UnhandledKeyEvents() {
    }

    public static boolean beforeCallback(View view, KeyEvent event) {
        return ViewCompat.dispatchUnhandledKeyEventBeforeCallback(view, event);
    }
}
