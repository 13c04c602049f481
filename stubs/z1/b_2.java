// R8 name of androidx.core's EdgeEffectCompat (before API 31): a = EdgeEffect.onPull.
package z1;

import android.widget.EdgeEffect;

public final class b_2 {
    private b_2() {
    }

    public static void a(EdgeEffect effect, float deltaDistance, float displacement) {
        effect.onPull(deltaDistance, displacement);
    }
}
