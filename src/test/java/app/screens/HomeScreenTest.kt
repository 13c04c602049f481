/*
 * Renders HomeScreen with a real RideViewModel for a passenger signed in during construction. It
 * checks which navigation callback a tap fires. Each callback appends a string to requests
 * (contacts, ride/<id>, signOut or request), so the assertions show exactly which one ran and how
 * often. showHome waits for the text that marks the state, then clicks the tagged button.
 */
package app.screens

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.jalvefen.auth.AuthRepository
import app.passenger.remote.RideRemoteDataSource
import app.ride2.RideViewModel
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home, as the nav graph's home route shows it, for a passenger signed in on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val rule = createComposeRule()
    /**
     * Port 0 lets the server choose a free port. The base URL property is set before store and api
     * below are built.
     */
    private val server = StandInServer(StandInSettings(riderStepMillis = 0)).apply {
        start(0); System.setProperty("api.base.url", baseUrl)
    }
    private val store = SessionTokenStore(ApplicationProvider.getApplicationContext())
    private val api = AuthRepository(OkHttp.create(), store)
    private val rides = RideRemoteDataSource(api)
    /**
     * Collects one entry per navigation callback, in the order they fire.
     */
    private val requests = mutableListOf<String>()

    /**
     * Runs after the field initialisers above, so every test starts signed in with the server's
     * dev code.
     */
    init {
        val auth = AuthService(api, store, UserRole.PASSENGER)
        runBlocking { auth.verifyOtp("+260971234567", auth.requestOtp("+260971234567").devCode!!) }
    }

    /**
     * Each test instance starts its own server, so each one is stopped here.
     */
    @After
    fun stop() = server.stop()

    private fun showHome(tapText: String, tapTag: String) {
        val viewModel = RideViewModel(rides)
        rule.setContent {
            HomeScreen("Ama", { requests += "contacts" }, { requests += "ride/$it" }, { requests += "signOut" },
                { requests += "request" }, viewModel, currentComposer, 0)
        }
        // The waited text marks which state home is in before its button is clicked.
        rule.waitUntil(10_000) { rule.onAllNodesWithText(tapText).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag(tapTag).performClick()
    }

    @Test
    fun withoutARideOffersTheRequest() {
        showHome("Need a ride?", "requestRide")
        assertEquals(listOf("request"), requests)
    }

    @Test
    fun activeRideOpensByItsId() {
        // The ride is requested before home is shown, so the view model finds it active and the
        // tap sends ride/ with its id.
        val ride = runBlocking {
            rides.requestRide("home-1", GeoLocation(GeoPoint(-13.4588, 28.5412)), GeoLocation(GeoPoint(-13.4712, 28.5301)))
        }
        showHome("Ride in progress", "viewActiveRide")
        assertEquals(listOf("ride/${ride.id}"), requests)
    }
}
