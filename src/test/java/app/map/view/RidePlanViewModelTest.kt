package app.map.view

import androidx.test.core.app.ApplicationProvider
import app.SignedInTest
import app.location.LocationSource
import app.passenger.remote.PlaceAutocomplete
import app.passenger.remote.PlaceApi
import app.passenger.remote.RideRemoteDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Ride request, place search, nearby riders and the estimate through the ride-request view model against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class RidePlanViewModelTest : SignedInTest() {
    /**
     * Incremented only by the id supplier. A final value of 1 means every confirm attempt shared
     * one request id.
     */
    private var requestIds = 0
    private val vm = RidePlanViewModel(
        RideRemoteDataSource(api), PlaceApi(api), LocationSource(ApplicationProvider.getApplicationContext(), 0), PlaceAutocomplete,
    ) { "req-${++requestIds}" }

    private fun state() = vm.state.value

    private fun choose(name: String) {
        vm.onQueryChange(name)
        waitFor("places called $name") { state().search.results.any { it.name.contains(name) } && !state().search.loading }
        vm.choosePlace(state().search.results.first { it.name.contains(name) }.id)
    }

    @Test
    fun requestFromTheDirectoryWithEstimateAndARetryThatKeepsItsRequestId() {
        // Advancing with no pickup keeps the stage and sets a prompt instead.
        vm.next()
        assertEquals("Choose where the rider should pick you up.", state().message)
        choose("Central Market")
        vm.start()
        waitFor("nearby riders") { state().nearby != null }
        vm.next()
        assertEquals(RideStage.DESTINATION, state().stage)
        vm.next()
        assertEquals("Choose where you're going.", state().message)
        choose("District Hospital")
        vm.next()
        assertEquals(RideStage.REVIEW, state().stage)
        waitFor("estimate") { state().estimate != null }
        assertTrue(state().estimate!!.distanceM > 0)

        // Only the first confirm runs against the broken URL, so it fails and the retry after
        // restoring succeeds.
        System.setProperty("api.base.url", "http://127.0.0.1:1")
        vm.confirmRide()
        waitFor("failed request") { !state().submitting }
        assertTrue(state().failed)
        System.setProperty("api.base.url", server.baseUrl)
        vm.confirmRide()
        waitFor("ride") { state().createdRideId != null }
        assertEquals(1, requestIds)
        assertNotNull(state().ride!!.destination!!.placeId)
    }
}
