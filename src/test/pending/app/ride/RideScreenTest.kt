package app.ride

import android.app.Application
import android.content.Intent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.jalvefen.auth.AuthRepository
import app.passenger.remote.ContactsRepository
import app.passenger.remote.RideRemoteDataSource
import app.ride3.TripViewModel
import app.safety.SafetyViewModel
import auth.GeoLocation
import auth.GeoPoint
import auth.otp.AuthService
import auth.otp.UserRole
import auth.session.SessionTokenStore
import backend.StandInServer
import backend.StandInSettings
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ride.socket.WebSocketClient

/** J12-J14: the ride route against the stand-in server, kept up to date by the socket (B1). */
@RunWith(RobolectricTestRunner::class)
class RideScreenTest {
    @get:Rule
    val rule = createComposeRule()
    private val server = StandInServer(StandInSettings(riderStepMillis = 0)).apply { start(0); System.setProperty("api.base.url", baseUrl) }
    private val store = SessionTokenStore(ApplicationProvider.getApplicationContext())
    private val api = AuthRepository(OkHttp.create(), store)
    private val socket = WebSocketClient(OkHttp.create(), api)
    private val rides = RideRemoteDataSource(api)
    private val background = CoroutineScope(Dispatchers.IO)

    @After
    fun stop() {
        background.cancel()
        server.stop()
    }

    /** Signs in and requests a ride from the middle of town; [steps] moves it on before the screen opens. */
    private fun openRide(steps: Int = 0): String = runBlocking {
        val auth = AuthService(api, store, UserRole.PASSENGER)
        auth.verifyOtp("+260971234567", auth.requestOtp("+260971234567").devCode!!)
        val id = rides.requestRide("req-${System.nanoTime()}", GeoLocation(GeoPoint(-13.46, 28.54)), GeoLocation(GeoPoint(-13.47, 28.55))).id
        repeat(steps) { server.advanceRide(id) }
        val vm = TripViewModel(SavedStateHandle(mapOf("rideId" to id)), rides, socket)
        val safety = SafetyViewModel(ContactsRepository(api))
        rule.setContent { RideScreen({}, vm, safety, currentComposer, 0) }
        id
    }

    private fun waitFor(text: String) = rule.waitUntil(10_000) { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun advance(id: String, to: String) = assertEquals(to, server.advanceRide(id))

    @Test
    fun followsTheRideToTheEndAndCallsTheRider() {
        val id = openRide()
        background.launch { socket.connect() }
        waitFor("Searching for a rider…")
        rule.waitUntil(10_000) { socket.connected.value }
        advance(id, "SEARCHING")
        advance(id, "DRIVER_ASSIGNED")
        waitFor("Your rider is on the way")
        waitFor("Rider arrives in about")
        rule.onNodeWithText("Mwila B.").performScrollTo()
        rule.onNodeWithText("BAK 1234").performScrollTo()
        rule.onNodeWithTag("callRider").performScrollTo().performClick()
        val dial = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+260970000101", dial.dataString)
        advance(id, "DRIVER_ARRIVING")
        advance(id, "DRIVER_ARRIVED")
        waitFor("Your rider has arrived")
        advance(id, "PASSENGER_CONFIRMED")
        advance(id, "IN_PROGRESS")
        waitFor("Trip in progress")
        advance(id, "COMPLETED")
        waitFor("Trip completed")
    }

    @Test
    fun cancelsWithAReason() {
        openRide()
        rule.onNodeWithText("Cancel").performClick()
        rule.onNodeWithText("I changed my mind").performClick()
        rule.onNodeWithText("Cancel ride").performClick()
        waitFor("You cancelled this request.")
    }

    @Test
    fun aRideThatMovedOnCanNoLongerBeCancelled() {
        val id = openRide(steps = 1)
        waitFor("Searching for a rider…")
        rule.onNodeWithText("Cancel").performClick()
        repeat(4) { server.advanceRide(id) }
        rule.onNodeWithText("Waited too long").performClick()
        rule.onNodeWithText("Cancel ride").performClick()
        waitFor("This ride can no longer be cancelled in the app.")
        waitFor("Trip in progress")
    }
}
