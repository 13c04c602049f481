/*
 * Drives the progress value of the pickup loading pulse. It writes a sentinel when nothing should
 * pulse and a fixed value when system animations are off. Otherwise it hands the state to
 * progressLoopCoroutine while the lifecycle is started.
 */
package app.trip.map

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import auth.GeoPoint

suspend fun animatePickupPulse(
    showPointsLoading: Boolean,
    selectedMarker: GeoPoint?,
    context: Context,
    lifecycle: Lifecycle,
    progress: MutableFloatState
) {
    // Writes -1 when loading is not shown or no marker is selected.
    if (!showPointsLoading || selectedMarker == null) {
        progress.floatValue = -1f
        return
    }
    // With animations disabled, progress is held at a fixed 0.4 instead of looping.
    if (android.provider.Settings.Global.getFloat(
            context.contentResolver,
            android.provider.Settings.Global.ANIMATOR_DURATION_SCALE,
            1f
        ) == 0f
    ) {
        progress.floatValue = 0.4f
        return
    }

    // The loop runs only while the lifecycle is at least STARTED. Each restart begins again from
    // 0.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // In this case the call suspends until the lifecycle is destroyed or the caller is
        // cancelled, since repeatOnLifecycle returns only then.
        progressLoopCoroutine(this, progress)
    }
}
