// Stands for androidx.core.widget.EdgeEffectCompat's API 31 path: b = EdgeEffect.getDistance(),
// c = EdgeEffect.onPullDistance(deltaDistance, displacement).
package z1

import android.widget.EdgeEffect

object c_2 {
    @JvmStatic
    fun b(effect: EdgeEffect): Float = effect.distance

    @JvmStatic
    fun c(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float =
        effect.onPullDistance(deltaDistance, displacement)
}
