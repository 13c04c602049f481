package app.safety

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.SignedInTest
import app.data.ContactsScreen
import app.location.RekeyableWriterHolder
import app.model.Ride
import app.passenger.remote.ContactsRepository
import app.passenger.remote.EmergencyContactsKt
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

/** J17-J20 through the contacts screen and the ride's safety panel, with their real view models, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SafetyScreensTest : SignedInTest() {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val contacts = ContactsRepository(api)

    private fun serverContacts() = runBlocking { contacts.fetchContacts() }.map { it.name }

    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun waitForTag(tag: String, shown: Boolean = true) =
        rule.waitUntil(10_000) { rule.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() == shown }

    /** A ride of this passenger, moved on by the simulated rider until [status] (null: just requested). */
    private fun ride(status: String?): Ride {
        val rides = RideRemoteDataSource(api)
        val id = runBlocking {
            rides.requestRide("req-$status", GeoLocation(GeoPoint(-13.4588, 28.5412)), GeoLocation(GeoPoint(-13.4530, 28.5352))).id
        }
        while (status != null && server.advanceRide(id).let { it != status && it != null }) Unit
        return runBlocking { rides.getRide(id) }
    }

    private fun showPanel(ride: Ride) {
        val viewModel = TripSafetyViewModel(SavedStateHandle(mapOf("rideId" to ride.id)), contacts, RekeyableWriterHolder(app, 0))
        rule.setContent { EmergencyContactsKt.RideSafetyPanel(ride, viewModel, currentComposer, 0) }
    }

    private fun sendSos() {
        rule.onNodeWithText("Send SOS").performClick()
        rule.onNodeWithTag("confirmSos").performClick()
        waitForText("Call 999")
    }

    @Test
    fun contactsFollowTheServerUpToThree() {
        rule.setContent { ContactsScreen({}, SafetyViewModel(contacts), currentComposer, 0) }
        fun add(name: String, phone: String) {
            rule.onNodeWithTag("contactName").performTextReplacement(name)
            rule.onNodeWithTag("contactPhone").performTextReplacement(phone)
            rule.onNodeWithTag("addContact").performScrollTo().performClick()
            rule.waitForIdle()
        }
        waitForTag("addContact")
        add("Ann", "+260971111111")
        waitForTag("contact:Ann")
        add("", "+260972222222")
        assertEquals(listOf("Ann"), serverContacts())
        add("Bo", "+260972222222")
        waitForTag("contact:Bo")
        rule.onNodeWithContentDescription("Remove Ann").performClick()
        waitForTag("contact:Ann", shown = false)
        assertEquals(listOf("Bo"), serverContacts())
        add("Cy", "+260973333333")
        waitForTag("contact:Cy")
        add("Di", "+260974444444")
        waitForText("You have the maximum of 3 contacts.")
        rule.onAllNodesWithTag("addContact").assertCountEquals(0)
        assertEquals(listOf("Bo", "Cy", "Di"), serverContacts())
    }

    @Test
    fun sosShareAndReportOnARideInProgress() {
        runBlocking { contacts.addContact("Ann", "+260971111111") }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -13.4551
            longitude = 28.5387
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
        showPanel(ride("IN_PROGRESS"))

        sendSos()
        rule.onNodeWithText("Call Ann").assertIsDisplayed()
        assertEquals(listOf(-13.4551 to 28.5387), server.sosAlerts())

        rule.onNodeWithTag("shareTrip").performClick()
        rule.waitUntil(10_000) { shadowOf(rule.activity).peekNextStartedActivity() != null }
        val shared = shadowOf(rule.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Follow my Velora trip live: ${server.baseUrl}/share/"))

        rule.onNodeWithTag("reportProblem").performClick()
        rule.onNodeWithText("Harassment").performClick()
        rule.onNodeWithTag("reportText").performTextInput("He shouted at me.")
        rule.onNodeWithTag("sendReport").performClick()
        waitForText("Thank you. Velora's safety team will review it.")
        assertEquals(listOf("HARASSMENT" to "He shouted at me."), server.reports())
    }

    @Test
    fun withoutPermissionSosGoesWithoutLocationAndOnlyARideInProgressIsShared() {
        showPanel(ride(null))
        rule.onNodeWithTag("shareTrip").performClick()
        waitForText("Only a ride in progress can be shared.")
        sendSos()
        assertEquals(listOf(null to null), server.sosAlerts())
    }
}
