// Stands for the animation-core statics R8 merged into w.e_2: a = Animatable(Float), f = rememberInfiniteTransition,
// b = InfiniteTransition.animateFloat, e = infiniteRepeatable, h = tween, g = spring (the last three with their
// $default masks). Each hands on to the real animation-core.
package w

import Q.Bridge
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

object e_2 {
    /** what animateFloat hands back (InfiniteTransition.TransitionAnimationState); `m` is its value state */
    data class TransitionValue(@JvmField val m: State<Float>) : State<Float> by m

    @JvmStatic
    fun a(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)

    @JvmStatic
    fun f(label: String, composer: Composer, changed: Int): InfiniteTransition =
        Bridge.call(composer) { rememberInfiniteTransition(label) }

    /**
     * default is ignored, so label is always used as passed.
     */
    @JvmStatic
    fun b(
        transition: InfiniteTransition, initialValue: Float, targetValue: Float,
        animationSpec: InfiniteRepeatableSpec<Float>, label: String, composer: Composer, changed: Int, default: Int,
    ): TransitionValue =
        TransitionValue(Bridge.call(composer) { transition.animateFloat(initialValue, targetValue, animationSpec, label) })

    /**
     * No start offset is taken, so it always keeps infiniteRepeatable's default.
     */
    @JvmStatic
    fun <T> e(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode?, default: Int): InfiniteRepeatableSpec<T> =
        infiniteRepeatable(animation, if (default and 2 != 0 || repeatMode == null) RepeatMode.Restart else repeatMode)

    @JvmStatic
    fun <T> h(durationMillis: Int, delayMillis: Int, easing: Easing?, default: Int): TweenSpec<T> =
        tween(
            if (default and 1 != 0) 300 else durationMillis,
            if (default and 2 != 0) 0 else delayMillis,
            if (default and 4 != 0 || easing == null) FastOutSlowInEasing else easing,
        )

    /**
     * Stiffness is not taken and is always StiffnessMedium, spring's default; visibilityThreshold
     * is used as passed, whatever default says.
     */
    @JvmStatic
    fun <T> g(dampingRatio: Float, default: Int, visibilityThreshold: T?): SpringSpec<T> =
        spring(
            if (default and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
            Spring.StiffnessMedium,
            visibilityThreshold,
        )
}
