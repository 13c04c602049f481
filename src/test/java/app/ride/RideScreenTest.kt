/*
 * Opens RideScreen for a freshly requested ride and follows it through the server's status steps
 * by what the screen shows. SignedInTest supplies the server and a signed-in api. openRide
 * requests a ride, optionally steps it on, and wires TripViewModel and TripSafetyViewModel from
 * one SavedStateHandle. The first test connects the shared socket on the background scope. The
 * After hook cancels that scope and restores the map style to GOOGLE.
 */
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
import app.SignedInTest
import app.passenger.remote.ContactsRepository
import app.passenger.remote.RideRemoteDataSource
import app.ride3.TripViewModel
import app.location.LocationSource
import app.safety.TripSafetyViewModel
import app.trip.map.MapStyle
import app.trip.map.MapStyleConfig
import auth.GeoLocation
import auth.GeoPoint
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

/** Watching, calling and cancelling the ride through the ride route (its nav-graph call form) against the stand-in server; the socket keeps it current. */
@RunWith(RobolectricTestRunner::class)
class RideScreenTest : SignedInTest() {
    @get:Rule
    val rule = createComposeRule()
    /**
     * One socket is shared by the view model of a test and by the test that connects it.
     */
    private val socket = WebSocketClient(OkHttp.create(), api)
    private val rides = RideRemoteDataSource(api)
    /**
     * socket.connect runs here on IO until stopSocket cancels the scope.
     */
    private val background = CoroutineScope(Dispatchers.IO)

    @After
    fun stopSocket() {
        background.cancel()
        // MapStyleConfig.style is global, so the OPENFREEMAP test would otherwise change the map
        // for later tests.
        MapStyleConfig.style = MapStyle.GOOGLE
    }

    /** Requests a ride from the middle of town, moves it [steps] on and opens its route. */
    private fun openRide(steps: Int = 0): String {
        // The request key includes steps, such as req-0 or req-2, so each test's request uses its
        // own key.
        val id = runBlocking { rides.requestRide("req-$steps", GeoLocation(GeoPoint(-13.46, 28.54)), GeoLocation(GeoPoint(-13.47, 28.55))).id }
        repeat(steps) { server.advanceRide(id) }
        val handle = SavedStateHandle(mapOf("rideId" to id))
        val vm = TripViewModel(handle, rides, socket)
        val safety = TripSafetyViewModel(handle, ContactsRepository(api), LocationSource(ApplicationProvider.getApplicationContext(), 0))
        // RideScreen is called with currentComposer and 0 as its last two arguments.
        rule.setContent { RideScreen({}, vm, safety, currentComposer, 0) }
        return id
    }

    /**
     * Matches by substring because texts such as "Rider arrives in about" continue with a changing
     * value.
     */
    private fun waitFor(text: String) = rule.waitUntil(10_000) { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * advanceRide returns the status it moved to, so each step also checks the server's order.
     */
    private fun advance(id: String, to: String) = assertEquals(to, server.advanceRide(id))

    @Test
    fun followsTheRideToTheEndAndCallsTheRider() {
        val id = openRide()
        background.launch { socket.connect() }
        waitFor("Searching for a rider…")
        // Steps start only once the socket reports connected, so the changes below happen while it
        // listens.
        rule.waitUntil(10_000) { socket.connected.value }
        advance(id, "SEARCHING")
        advance(id, "DRIVER_ASSIGNED")
        waitFor("Your rider is on the way")
        waitFor("Rider arrives in about")
        rule.onNodeWithTag("tripMap").assertExists()
        rule.onNodeWithText("Mwila B.").performScrollTo()
        rule.onNodeWithText("BAK 1234").performScrollTo()
        rule.onNodeWithTag("callRider").performScrollTo().performClick()
        // Robolectric records started activities instead of launching them. The call button must
        // have started ACTION_DIAL with the rider's tel: URI.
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
    fun cancelsWithAReasonOnceARiderIsAssigned() {
        MapStyleConfig.style = MapStyle.OPENFREEMAP
        // Two steps take the ride through SEARCHING to DRIVER_ASSIGNED before the screen opens.
        openRide(steps = 2)
        waitFor("Your rider is on the way")
        // The unmerged tree keeps the tags of nodes whose semantics were merged into a parent.
        rule.onNodeWithTag("tripMap", useUnmergedTree = true).assertExists()
        rule.onNodeWithText("Cancel").performClick()
        rule.onNodeWithText("I changed my mind").performClick()
        rule.onNodeWithText("Cancel ride").performClick()
        waitFor("You cancelled this request.")
    }

    @Test
    fun aRideThatMovedOnCanNoLongerBeCancelled() {
        // One step leaves the ride at SEARCHING while the screen opens.
        val id = openRide(steps = 1)
        waitFor("Searching for a rider…")
        rule.onNodeWithText("Cancel").performClick()
        // Four more steps while the cancel sheet is open bring the ride to PASSENGER_CONFIRMED.
        // The cancel is then refused, and the screen shows "Trip in progress" for that status.
        repeat(4) { server.advanceRide(id) }
        rule.onNodeWithText("Waited too long").performClick()
        rule.onNodeWithText("Cancel ride").performClick()
        waitFor("This ride can no longer be cancelled in the app.")
        waitFor("Trip in progress")
    }
}
