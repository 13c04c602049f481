// Stands for Compose foundation's FocusableInNonTouchModeElement (a private object inside FocusableKt)
// for the copy in androidx/compose/foundation/d_2.java: the real modifier it makes.
package foundation;

import androidx.compose.foundation.FocusableKt;
import androidx.compose.ui.Modifier;

public final class FocusableKt$FocusableInNonTouchModeElement$1 {
    public final Modifier element = FocusableKt.focusableInNonTouchMode(Modifier.Companion, true, null);
}
