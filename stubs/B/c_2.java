// Stands for androidx.compose.foundation.layout.SpacerKt: a = Spacer(modifier), with the composer first
// as R8 left the call.
package B;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class c_2 {
    private c_2() {}

    public static void a(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(Conv.modifier(modifier), Q.q.unwrap(composer), 0);
    }
}
