/*
 * Runs RealtimeStartCoroutine every time the activity's lifecycle reaches STARTED.
 * repeatOnLifecycle cancels that block when the lifecycle drops below STARTED and keeps this call
 * suspended until the lifecycle is destroyed.
 */
package app.di

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.jalvefen.passenger.MainActivity
import kotlinx.coroutines.CoroutineScope

class LifecycleLaunchCoroutine(
    val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        activity.lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            RealtimeStartCoroutine(activity),
        )
    }
}
