/*
 * Repeatedly ramps a shared float state from 0 toward 1, writing each step, until the given scope
 * stops being active.
 */
package app.trip.map

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun progressLoopCoroutine(coroutineScope: CoroutineScope, progress: MutableFloatState) {
    var progressValue = 0f
    while (coroutineScope.isActive) {
        progress.floatValue = progressValue
        // Steps of 0.025 every 40 ms wrap after about 40 steps, so one sweep takes roughly 1.6
        // seconds.
        progressValue = (progressValue + 0.025f) % 1f
        delay(40)
    }
}
