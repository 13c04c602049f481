/*
 * Wraps an Android Context in a ThemedContext that carries the dialogTheme overlay found in the
 * given attributes and default style. It then layers the view's own theme attribute on top. When
 * no overlay resolves, or the context is already a ThemedContext with that overlay, the original
 * context comes back.
 */
package app.ui.style;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.jalvefen.passenger.R;

import wrappers.ThemedContext;

public abstract class ContextThemes {

    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] wrapperAttrs = {R.attr.dialogTheme};


    public static Context wrapWithStyleOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        final TypedArray a = context.obtainStyledAttributes(attrs, wrapperAttrs, defStyleAttr, defStyleRes);
        final int overlayThemeId = a.getResourceId(0, 0);
        a.recycle();

        // a context that already carries this overlay theme is returned unchanged
        boolean inheritedTheme = context instanceof ThemedContext && ((ThemedContext) context).themeResId == overlayThemeId;

        if (overlayThemeId != 0 && !inheritedTheme) {
            Context wrapped = new ThemedContext(context, overlayThemeId);

            // The theme attributes are read from the original context with no default style, and
            // the platform attribute wins. Forcing applyStyle lets that theme override values set
            // by the overlay.
            final TypedArray ta = context.obtainStyledAttributes(attrs, themeAttrs);
            final int androidTheme = ta.getResourceId(0, 0);
            final int appTheme = ta.getResourceId(1, 0);
            ta.recycle();
            int themeId = androidTheme != 0 ? androidTheme : appTheme;

            if (themeId != 0) {
                wrapped.getTheme().applyStyle(themeId, true);
            }
            context = wrapped;
        }

        return context;
    }

}
