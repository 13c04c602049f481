// Joins the cleaned-up name to android.view.ContextThemeWrapper, keeping the theme resource it was
// made with readable (as Material's theme-overlay wrapper checks it).
package wrappers;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class ThemedContext extends ContextThemeWrapper {
    public final int themeResId;

    public ThemedContext(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }
}
