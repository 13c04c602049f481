// Stands for androidx.core.widget.EdgeEffectCompat's pre-31 path: a = EdgeEffect.onPull(deltaDistance,
// displacement).
package z1

import android.widget.EdgeEffect

object b_2 {
    @JvmStatic
    fun a(effect: EdgeEffect, deltaDistance: Float, displacement: Float) {
        effect.onPull(deltaDistance, displacement)
    }
}
