// R8 name of androidx.core's EdgeEffectCompat (API 31 path): b = getDistance, c = onPullDistance.
package z1;

import android.widget.EdgeEffect;

import androidx.core.widget.EdgeEffectCompat;

public final class c_2 {
    private c_2() {
    }

    public static float b(EdgeEffect effect) {
        return EdgeEffectCompat.getDistance(effect);
    }

    public static float c(EdgeEffect effect, float deltaDistance, float displacement) {
        return EdgeEffectCompat.onPullDistance(effect, deltaDistance, displacement);
    }
}
