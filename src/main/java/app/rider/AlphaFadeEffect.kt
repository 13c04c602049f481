/*
 * A suspend effect that drives the indicator's alpha Animatable from inside a coroutine scope.
 * When enabled, it animates toward 1 and back forever, reversing every 900 ms from whatever value
 * alpha started at, so a start of 0.2 pulses between 0.2 and 1. That call never returns unless it
 * is cancelled. When disabled, it snaps to 1 and returns at once.
 */
package app.rider

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Effect of AnimatedAlphaIndicator: with animations on, the dot's alpha pulses between 0 and 1;
 * with them off it is held at 1.
 */
class AlphaFadeEffect(
    val enabled: Boolean,
    val alpha: Animatable<Float, AnimationVector1D>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (enabled) {
            alpha.animateTo(1f, infiniteRepeatable(tween(900), RepeatMode.Reverse))
        } else {
            alpha.snapTo(1f)
        }
    }
}
