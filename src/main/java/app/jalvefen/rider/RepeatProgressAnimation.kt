package app.jalvefen.rider

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

/**
 * Animates the progress value to completion.
 *
 * @param enabled whether the animation runs
 * @param value animation progress value
 */
class RepeatProgressAnimation(
    val enabled: Boolean,
    val value: Animatable<Float, AnimationVector1D>
) {

    /**
     * Runs the animation when enabled.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // When disabled the value stays where it is; otherwise this suspends until 1 is reached
        // over 900 ms or the call is cancelled.
        if (enabled) {
            value.animateTo(
                targetValue = 1f,
                animationSpec = tween(900, easing = FastOutSlowInEasing)
            )
        }
    }

}
