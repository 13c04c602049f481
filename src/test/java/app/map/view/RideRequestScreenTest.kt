package app.map.view

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.SemanticsNodeInteractionsProvider
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.core.view.allViews
import androidx.test.core.app.ApplicationProvider
import app.SignedInTest
import app.location.LocationSource
import app.mappicker.MapPicker
import app.passenger.remote.PlaceAutocomplete
import app.passenger.remote.PlaceApi
import app.passenger.remote.RideRemoteDataSource
import app.places.ui.PlaceSearchScreens
import app.trip.map.MapStyle
import app.trip.map.MapStyleConfig
import auth.GeoPoint
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.maps.MapView
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The request route's screen (RideRequestScreen with the real view model) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class RideRequestScreenTest : SignedInTest() {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val rides = RideRemoteDataSource(api)
    private val ids = mutableListOf<String>()
    /**
     * Each id is 'req-' plus the list size before adding, so the first is req-0. A single entry
     * after a retried confirm means the id was reused.
     */
    private val vm = RidePlanViewModel(rides, PlaceApi(api), LocationSource(ApplicationProvider.getApplicationContext(), 0), PlaceAutocomplete) {
        "req-${ids.size}".also { ids += it }
    }
    private var created: String? = null

    /**
     * The callback that receives a ride id stores it in created, which tests wait on.
     */
    private fun show() = rule.setContent { RideRequestScreen(MapPicker, {}, { created = it }, vm) }

    /**
     * waitForIdle runs inside the polled condition so pending recomposition happens before each
     * check.
     */
    private fun until(what: String, condition: () -> Boolean) = waitFor(what) { rule.waitForIdle(); condition() }

    /**
     * Returns false instead of throwing when no node contains the text, so it can be polled.
     */
    private fun SemanticsNodeInteractionsProvider.seen(text: String) = runCatching { onNodeWithText(text, substring = true).assertExists() }.isSuccess

    private fun choose(query: String, name: String) {
        rule.onNodeWithTag("placeSearch").performTextInput(query)
        until(name) { rule.seen(name) }
        // Result rows are tagged 'place:' plus the name; scrolling first brings the row on screen
        // before the click.
        rule.onNodeWithTag("place:$name").performScrollTo().performClick()
    }

    private fun fix(lat: Double, lng: Double) {
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(LocationManager::class.java)
        // Delivers a GPS fix at the given coordinates, stamped with the current time, through the
        // shadow LocationManager.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; accuracy = 8f; time = System.currentTimeMillis()
        })
    }

    /** From the market to the hospital, on to the review step. */
    private fun toReview() {
        choose("Central", "Mukanda Central Market")
        rule.onNodeWithText("Next: destination").performClick()
        choose("Hospital", "Mukanda District Hospital")
        rule.onNodeWithText("Next: review").performClick()
    }

    private fun grant() = shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

    @Test
    fun useMyLocationSetsThePickupNearTheNearestPlace() {
        grant()
        // The fix lies close to the market, and the pickup is expected to be labelled as near it.
        fix(-13.4590, 28.5414)
        show()
        rule.onNodeWithText("Use my current location").performClick()
        until("pickup") { rule.seen("Near Mukanda Central Market") }
    }

    @Test
    fun deniedPermissionServicesOffAndNoRidersNearbyShowTheirStates() {
        show()
        rule.onNodeWithText("Use my current location").performClick()
        // The permission request the screen made is answered as denied through the activity
        // callback.
        val asked = shadowOf(rule.activity).lastRequestedPermission
        rule.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        until("denied") { rule.seen("Location permission is off") }
        grant()
        val manager = rule.activity.getSystemService(LocationManager::class.java)
        // With permission granted but both GPS and network providers off, the screen must report
        // location as switched off.
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).forEach { shadowOf(manager).setProviderEnabled(it, false) }
        rule.onNodeWithText("Allow location").performClick()
        until("services off") { rule.seen("Location is switched off") }
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        fix(-13.60, 28.54)
        rule.onNodeWithText("Try again").performClick()
        until("located") { rule.seen("Your current location") }
        // Advancing 30 seconds of looper time lets the nearby-riders lookup for this fix run
        // before checking for none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        until("no riders") { rule.seen("No riders nearby") }
    }

    @Test
    fun mapPickerMovedAndConfirmedSetsThePoint() {
        show()
        rule.onNodeWithText("Pick on map").performScrollTo().performClick()
        until("map") { rule.seen("Use this spot") }
        // The drag moves the map by 200 pixels. The later check expects the confirmed point's
        // latitude below -13.46.
        rule.onNodeWithTag("mapPicker").performTouchInput { swipe(center, center + Offset(0f, -200f)) }
        rule.onNodeWithText("Use this spot").performClick()
        until("pin") { vm.state.value.pickup is MapPin }
        assertTrue((vm.state.value.pickup as MapPin).point.lat < -13.46)
    }

    @Test
    fun nearbyCountShowsTheServersRiders() {
        show()
        choose("Central", "Mukanda Central Market")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // The expected count comes from the server at the market's coordinates, so the label is
        // checked against live data.
        val count = runBlocking { rides.getNearbyRiderCount(GeoPoint(-13.4588, 28.5412)) }.count
        until("riders") { rule.seen("$count riders nearby") }
    }

    @Test
    fun stepRulesAndARetriedConfirmThatKeepsItsRequestId() {
        show()
        choose("Central", "Mukanda Central Market")
        // This note is later expected as the created ride's pickup addressLabel.
        rule.onNodeWithTag("pickupNote").performTextInput("Blue gate")
        rule.onNodeWithText("Next: destination").performClick()
        rule.onNodeWithText("Next: review").assertIsNotEnabled()
        // Choosing the pickup place again as destination is refused as too close together.
        choose("Central", "Mukanda Central Market")
        rule.onNodeWithText("Next: review").performClick()
        until("too close") { rule.seen("too close together") }
        rule.onNodeWithTag("destinationChosen").performClick()
        rule.onNodeWithText("Describe the destination").performScrollTo().performClick()
        // A two-letter description is too short, so the screen asks for more words.
        rule.onNodeWithTag("describeDestination").performTextInput("ab")
        rule.onNodeWithText("Next: review").performClick()
        until("more words") { rule.seen("Add a few more words") }
        rule.onNodeWithContentDescription("Back").performClick()
        until("pickup step") { rule.seen("Where should the rider pick you up?") }
        rule.activity.onBackPressedDispatcher.onBackPressed()
        rule.onNodeWithText("Next: destination").performClick()
        rule.onNodeWithTag("describeDestination").performTextReplacement("Mama Chanda's house")
        rule.onNodeWithText("Next: review").performClick()
        // Only the first confirm runs against the broken URL. The retry after restoring it must
        // reuse that id, so ids holds just req-0.
        System.setProperty("api.base.url", "http://127.0.0.1:1")
        rule.onNodeWithText("Confirm request").performClick()
        until("failed") { rule.seen("Try again") }
        System.setProperty("api.base.url", server.baseUrl)
        rule.onNodeWithText("Try again").performClick()
        until("ride") { created != null }
        assertEquals(listOf("req-0"), ids)
        val ride = runBlocking { rides.getRide(created!!) }
        assertEquals("Blue gate", ride.pickup.addressLabel)
        assertEquals("Mama Chanda's house", ride.destination?.addressLabel)
    }

    @Test
    fun typingPartOfANameListsThePlaceWithItsDistanceAndChoosingItSetsTheDestination() {
        show()
        choose("Central", "Mukanda Central Market")
        rule.onNodeWithText("Next: destination").performClick()
        val hospital = runBlocking { PlaceApi(api).searchPlaces("Hosp", GeoPoint(-13.4588, 28.5412)) }.single()
        rule.onNodeWithTag("placeSearch").performTextInput("Hosp")
        // The row is found by the distance from the server's own search result, formatted the way
        // the screen formats it.
        until("hospital") { rule.seen(PlaceSearchScreens.formatDistance(hospital.distanceM!!.toDouble())) }
        rule.onNodeWithTag("place:Mukanda District Hospital").performScrollTo().performClick()
        rule.onNode(hasTestTag("destinationChosen") and hasAnyDescendant(hasText("Mukanda District Hospital"))).assertExists()
    }

    @Test
    fun searchCutsLongQueriesShowsNoMatchAndRetriesAfterAnError() {
        show()
        rule.onNodeWithTag("placeSearch").performTextInput("x".repeat(70))
        // The 70-character query is cut to 60, so the no-match text quotes exactly 60 x's.
        until("no match") { rule.seen("No place called \"${"x".repeat(60)}\"") }
        System.setProperty("api.base.url", "http://127.0.0.1:1")
        rule.onNodeWithTag("placeSearch").performTextReplacement("Market")
        until("error") { rule.seen("Retry") }
        System.setProperty("api.base.url", server.baseUrl)
        rule.onNodeWithText("Retry").performScrollTo().performClick()
        until("markets") { rule.seen("Chisomo Market") }
    }

    @Test
    fun requestFromTheDirectoryShowsTheEstimateAndOpensTheCreatedRide() {
        show()
        toReview()
        until("estimate") { rule.seen("Check your request") && rule.onAllNodesWithTag("tripEstimate").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("tripMap").assertExists()
        rule.onNodeWithText("Confirm request").performClick()
        until("ride") { created != null }
        assertEquals("SEARCHING", server.advanceRide(created))
        assertEquals("Mukanda District Hospital", runBlocking { rides.getRide(created!!) }.destination?.placeLabel)
    }

    /**
     * Finds the first MapView in the activity's view tree, or null once it has left composition.
     */
    private fun mapView(): MapView? = rule.activity.window.decorView.allViews.filterIsInstance<MapView>().firstOrNull()

    @Test
    fun leavingTheReviewPausesItsRouteMapWhileTheScreenStaysOn() {
        // The map style is a shared setting, so the finally block puts it back to GOOGLE for later
        // tests.
        MapStyleConfig.style = MapStyle.OPENFREEMAP
        try {
            show()
            toReview()
            until("map") { mapView() != null }
            val map = mapView()!!
            // The same MapView object is checked again after it leaves the view tree, and it must
            // then report paused.
            assertFalse(map.r.paused)
            rule.activity.onBackPressedDispatcher.onBackPressed()
            until("destination step") { mapView() == null }
            assertTrue(map.r.paused)
        } finally {
            MapStyleConfig.style = MapStyle.GOOGLE
        }
    }
}
