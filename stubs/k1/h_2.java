// Stands for androidx.compose.foundation.ScrollKt: h = rememberScrollState() (initial 0; @Composable, so
// called from Java with the real composer), i = Modifier.verticalScroll(state) with its defaults.
package k1;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import B.Conv;

public final class h_2 {
    private h_2() {}

    public static ScrollState h(Composer composer) {
        return ScrollKt.rememberScrollState(0, Q.q.unwrap(composer), 0, 1);
    }

    public static c0.p_2 i(Modifier modifier, ScrollState state) {
        return Conv.wrap(ScrollKt.verticalScroll(Conv.modifier(modifier), state, true, null, false));
    }
}
