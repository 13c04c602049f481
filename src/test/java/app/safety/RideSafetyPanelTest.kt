/*
 * Shows RideSafetyCalls.RideSafetyPanel for a real ride inside a vertically scrolling Column. Its
 * TripSafetyViewModel is backed by ContactsRepository and a LocationSource on the app context.
 * showPanel requests a ride, steps it to the wanted status, fetches it once and composes the panel
 * with that ride. The tests send an SOS, share the trip and report a problem through the UI, then
 * read what the server recorded. With fine location granted and a GPS fix simulated, the SOS
 * carries coordinates; without them it carries nulls.
 */
package app.safety

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.SignedInTest
import app.location.LocationSource
import app.model.Ride
import app.passenger.remote.ContactsRepository
import app.passenger.remote.RideSafetyCalls
import app.passenger.remote.RideRemoteDataSource
import auth.GeoLocation
import auth.GeoPoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The ride's safety panel as the ride screen calls it, with its real view model, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideSafetyPanelTest : SignedInTest() {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val contacts = ContactsRepository(api)

    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** A ride of this passenger, moved on by the simulated rider until [status] (null: just requested). */
    private fun showPanel(status: String?) {
        val rides = RideRemoteDataSource(api)
        val id = runBlocking {
            rides.requestRide("req-$status", GeoLocation(GeoPoint(-13.4588, 28.5412)), GeoLocation(GeoPoint(-13.4530, 28.5352))).id
        }
        // The empty loop calls advanceRide until it returns the wanted status or null.
        // IN_PROGRESS, for example, takes six calls.
        while (status != null && server.advanceRide(id).let { it != status && it != null }) Unit
        // The ride is fetched once, and the panel receives this object as it stood at that status.
        val ride: Ride = runBlocking { rides.getRide(id) }
        val viewModel = TripSafetyViewModel(SavedStateHandle(mapOf("rideId" to id)), contacts, LocationSource(app, 0))
        // In the ride screen's scrolling column.
        rule.setContent {
            // The panel is called with currentComposer and 0, inside a scroll column, so
            // performScrollTo can reach its lower buttons.
            Column(Modifier.verticalScroll(rememberScrollState())) { RideSafetyCalls.RideSafetyPanel(ride, viewModel, currentComposer, 0) }
        }
    }

    private fun sendSos() {
        rule.onNodeWithText("Send SOS").performScrollTo().performClick()
        // The SOS is sent only after the confirm step, and the call prompt then shows it went
        // through.
        rule.onNodeWithTag("confirmSos").performClick()
        waitForText("Call 999")
    }

    @Test
    fun sosShareAndReportOnARideInProgress() {
        // The contact is added through the repository before the panel loads, so the SOS result
        // offers to call Ann.
        runBlocking { contacts.addContact("Ann", "+260971111111") }
        // The permission is granted and the fix simulated before the panel exists, so the location
        // is already available when the SOS is sent.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -13.4551
            longitude = 28.5387
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
        showPanel("IN_PROGRESS")

        sendSos()
        rule.onNodeWithText("Call Ann").assertIsDisplayed()
        // The server must hold exactly one alert, with the simulated coordinates.
        assertEquals(listOf(-13.4551 to 28.5387), server.sosAlerts())

        rule.onNodeWithTag("shareTrip").performScrollTo().performClick()
        // The share is started asynchronously, so this waits for it. The started intent is a
        // chooser whose EXTRA_INTENT holds the ACTION_SEND intent.
        rule.waitUntil(10_000) { shadowOf(rule.activity).peekNextStartedActivity() != null }
        val shared = shadowOf(rule.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        // The shared text links to the server's base URL followed by /share/.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Follow my Velora trip live: ${server.baseUrl}/share/"))

        rule.onNodeWithTag("reportProblem").performScrollTo().performClick()
        rule.onNodeWithText("Harassment").performClick()
        rule.onNodeWithTag("reportText").performTextInput("He shouted at me.")
        rule.onNodeWithTag("sendReport").performClick()
        waitForText("Thank you. Velora's safety team will review it.")
        rule.onNodeWithText("Report sent").assertIsDisplayed()
        // The chosen reason reaches the server as HARASSMENT, paired with the typed text.
        assertEquals(listOf("HARASSMENT" to "He shouted at me."), server.reports())
    }

    @Test
    fun withoutPermissionSosGoesWithoutLocationAndOnlyARideInProgressIsShared() {
        // With null the ride is only requested, which the panel refuses to share.
        showPanel(null)
        rule.onNodeWithTag("shareTrip").performScrollTo().performClick()
        waitForText("Only a ride in progress can be shared.")
        sendSos()
        // No permission was granted in this test, so the single alert has null for both
        // coordinates.
        assertEquals(listOf(null to null), server.sosAlerts())
    }
}
