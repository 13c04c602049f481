/*
 * Drives a finished ride's post-trip cards through RideRoute against a StandInServer.
 * completedRide signs a passenger in with the server's dev OTP code, requests a ride and steps it
 * to COMPLETED. It then builds the trip and safety view models from the same ride id and composes
 * the route. Each test acts on the cards and reads back what the server recorded. The server
 * starts and the api.base.url property is set during construction, and the server stops after each
 * test.
 */
package app.ride

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.jalvefen.auth.AuthRepository
import app.model.RatingTag
import app.passenger.remote.ContactsRepository
import app.passenger.remote.RideRemoteDataSource
import app.location.LocationSource
import app.safety.TripSafetyViewModel
import app.ride3.TripViewModel
import auth.GeoLocation
import auth.GeoPoint
import auth.otp.AuthService
import auth.otp.UserRole
import auth.session.SessionTokenStore
import backend.StandInServer
import backend.StandInSettings
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ride.socket.WebSocketClient

/** The post-trip cards of a completed ride on the ride screen, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class PostTripTest {
    /**
     * Port 0 lets the server choose a free port. Field initialisers run top to bottom, so the
     * property is already set when store and api below are built.
     */
    private val server = StandInServer(StandInSettings(riderStepMillis = 0)).apply { start(0); System.setProperty("api.base.url", baseUrl) }
    private val store = SessionTokenStore(ApplicationProvider.getApplicationContext())
    private val api = AuthRepository(OkHttp.create(), store)
    /**
     * Set by completedRide and kept so a test can call submitRating directly when the button is
     * disabled.
     */
    private lateinit var vm: TripViewModel

    @get:Rule
    val rule = createComposeRule()

    @After
    fun stop() = server.stop()

    /** Signs in, rides from the market to the hospital and opens the finished ride's screen. */
    private fun completedRide(): String {
        val rides = RideRemoteDataSource(api)
        val id = runBlocking {
            val auth = AuthService(api, store, UserRole.PASSENGER)
            auth.verifyOtp("+260971234567", auth.requestOtp("+260971234567").devCode!!)
            rides.requestRide("req-1", GeoLocation(GeoPoint(-13.4588, 28.5412)), GeoLocation(GeoPoint(-13.453, 28.5352))).id
        }
        // Six steps plus the seventh below are expected to end at COMPLETED: SEARCHING,
        // DRIVER_ASSIGNED, DRIVER_ARRIVING, DRIVER_ARRIVED, PASSENGER_CONFIRMED, IN_PROGRESS,
        // COMPLETED. If the server's sequence changes, setup fails here.
        repeat(6) { server.advanceRide(id) }
        assertEquals("COMPLETED", server.advanceRide(id))
        // Both view models read the ride id from a SavedStateHandle under the key rideId.
        vm = TripViewModel(SavedStateHandle(mapOf("rideId" to id)), rides, WebSocketClient(OkHttp.create(), api))
        val safety = TripSafetyViewModel(SavedStateHandle(mapOf("rideId" to id)), ContactsRepository(api), LocationSource(ApplicationProvider.getApplicationContext(), 0))
        rule.setContent { RideRoute({}, vm, safety) }
        // The safe-arrival question appearing shows the completed ride has loaded, so tests begin
        // only after that.
        waitForText("Yes, all good")
        return id
    }

    /**
     * Polls the semantics tree for up to 10 seconds until a node has exactly this text, and throws
     * on timeout, which fails the test.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun answersSafeArrivalAndRatesTheRider() {
        val id = completedRide()
        rule.onNodeWithText("Yes, all good").performScrollTo().performClick()
        waitForText("Thanks. Glad you arrived safely.")
        // Answering the question on screen must be stored on the server as true for this ride.
        assertEquals(true, server.tripOk(id))

        // The star tagged star4 must reach the server as a rating of 4.
        rule.onNodeWithTag("star4").performScrollTo().performClick()
        rule.onNodeWithText("Friendly").performScrollTo().performClick()
        rule.onNode(hasSetTextAction()).performScrollTo().performTextInput("Kind and careful.")
        rule.onNodeWithTag("sendRating").performScrollTo().performClick()
        waitForText("Thanks for rating your rider.")
        // The tag shown as Friendly is sent under the enum name FRIENDLY, together with the typed
        // comment.
        assertEquals(Triple(4, listOf("FRIENDLY"), "Kind and careful."), server.rating(id))
    }

    @Test
    fun noStarsSendsNothingAndASixthTagIsNotTaken() {
        val id = completedRide()
        // With no stars chosen the send button is disabled. The view model's own submitRating is
        // therefore called directly, to check that it shows the prompt and sends nothing.
        rule.onNodeWithTag("sendRating").assertIsNotEnabled()
        vm.submitRating()
        waitForText("Choose 1 to 5 stars.")
        assertNull(server.rating(id))

        // Every tag label is clicked in order. The first five stay selected and the last is
        // refused, so at most five tags can be chosen at once.
        RatingTag.entries.forEach { rule.onNodeWithText(it.label).performScrollTo().performClick() }
        RatingTag.entries.take(5).forEach { rule.onNodeWithText(it.label).assertIsSelected() }
        rule.onNodeWithText(RatingTag.entries.last().label).assertIsNotSelected()
    }
}
