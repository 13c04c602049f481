/*
 * Simulates the system reporting loss and return of the network, then checks that MainActivity's
 * offline banner follows it. reportNetwork updates the active network info and also calls every
 * registered network callback, so the app sees one consistent state whichever way it reads
 * connectivity. The test waits for idle after each report so the UI has recomposed before
 * asserting.
 */
package app.di

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import backend.StandInServer
import com.jalvefen.passenger.MainActivity
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo

/** The phone loses or gets back its network, as the system reports it to the app (also the start console's offline/online). */
fun reportNetwork(activity: Activity, online: Boolean) {
    val system = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
    // One shadow network object is reported as lost or available, so callbacks see the same
    // network come and go.
    val network = ShadowNetwork.newInstance(7)
    // Going offline clears the active network info; going online installs a connected Wi-Fi one.
    system.setActiveNetworkInfo(if (!online) null else ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    system.networkCallbacks.forEach { if (online) it.onAvailable(network) else it.onLost(network) }
}

/** The root shows the offline banner while the system has no network, and hides it again. */
@RunWith(RobolectricTestRunner::class)
class OfflineBannerTest {
    private val server = StandInServer().apply { start(0); System.setProperty("api.base.url", baseUrl) }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() = server.stop()

    private fun connect(online: Boolean) {
        reportNetwork(rule.activity, online)
        // waitForIdle lets the connectivity change reach composition before the next assertion.
        rule.waitForIdle()
    }

    @Test
    fun offlineShowsTheBannerAndOnlineHidesIt() {
        rule.onNodeWithTag("offlineBanner").assertDoesNotExist()
        connect(false)
        rule.onNodeWithText("No internet connection", substring = true).assertIsDisplayed()
        connect(true)
        rule.onNodeWithTag("offlineBanner").assertDoesNotExist()
    }
}
