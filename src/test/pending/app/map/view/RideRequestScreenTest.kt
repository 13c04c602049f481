package app.map.view

import androidx.compose.ui.test.SemanticsNodeInteractionsProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import app.SignedInTest
import app.location.RekeyableWriterHolder
import app.mappicker.MapPicker
import app.passenger.remote.EmptyState
import app.passenger.remote.PlaceApi
import app.passenger.remote.RideRemoteDataSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The request route's screen (RideRequestScreen with the real view model) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class RideRequestScreenTest : SignedInTest() {
    @get:Rule
    val rule = createComposeRule()
    private val rides = RideRemoteDataSource(api)
    private val ids = mutableListOf<String>()
    private val vm = RidePlanViewModel(rides, PlaceApi(api), RekeyableWriterHolder(ApplicationProvider.getApplicationContext(), 0), EmptyState) {
        "req-${ids.size}".also { ids += it }
    }
    private var created: String? = null

    private fun show() = rule.setContent { RideRequestScreen(MapPicker, {}, { created = it }, vm) }

    private fun until(what: String, condition: () -> Boolean) = try { waitFor(what) { rule.waitForIdle(); condition() } } catch (e: IllegalStateException) {
        println(rule.onRoot(useUnmergedTree = true).printToString()); println(vm.state.value.search); println(vm.state.value.stage); throw e }

    private fun SemanticsNodeInteractionsProvider.seen(text: String) = runCatching { onNodeWithText(text, substring = true).assertExists() }.isSuccess

    private fun choose(query: String, name: String) {
        rule.onNodeWithTag("placeSearch").performTextInput(query)
        until(name) { rule.seen(name) }
        rule.onNodeWithTag("place:$name").performScrollTo().performClick()
    }

    @Test
    fun requestFromTheDirectoryShowsTheEstimateAndOpensTheCreatedRide() {
        show()
        choose("Central", "Mukanda Central Market")
        rule.onNodeWithText("Next: destination").performClick()
        choose("Hospital", "Mukanda District Hospital")
        rule.onNodeWithText("Next: review").performClick()
        until("estimate") { rule.seen("Check your request") && vm.state.value.estimate != null }
        rule.onNodeWithText("Confirm request").performClick()
        until("ride") { created != null }
        assertEquals("SEARCHING", server.advanceRide(created))
        assertEquals("Mukanda District Hospital", runBlocking { rides.getRide(created!!) }.destination?.placeLabel)
    }
}
