/*
 * Calls connect on the activity's realtime object. Because LifecycleLaunchCoroutine runs this on
 * every entry into STARTED, connect can be called many times.
 */
package app.di

import com.jalvefen.passenger.MainActivity
import kotlinx.coroutines.CoroutineScope

class RealtimeStartCoroutine(
    val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val realtime = activity.realtime
        realtime.connect()
    }
}
