/*
 * Collects NetworkMonitor.isOnline on an unconfined coroutine, so each value is sent into an
 * unbounded channel as soon as it is emitted. The test then switches the shadow
 * ConnectivityManager offline and back online. Each switch sets the active network info and calls
 * every registered callback. The expected true, false, true shows the current state emitted first,
 * then one value per change. Each receive times out after five seconds, and the collector is
 * cancelled at the end.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo

/** isOnline is the system's connectivity, first as it is, then on each change. */
@RunWith(RobolectricTestRunner::class)
class NetworkMonitorTest {
    @Test
    fun isOnlineFollowsTheSystemConnectivity() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val system = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        val seen = Channel<Boolean>(Channel.UNLIMITED)
        val job = launch(Dispatchers.Unconfined) { NetworkMonitor(context).isOnline.collect { seen.send(it) } }
        val network = ShadowNetwork.newInstance(7)
        system.setActiveNetworkInfo(null)
        system.networkCallbacks.forEach { it.onLost(network) }
        system.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        system.networkCallbacks.forEach { it.onAvailable(network) }
        assertEquals(listOf(true, false, true), List(3) { withTimeout(5_000) { seen.receive() } })
        job.cancel()
    }
}
