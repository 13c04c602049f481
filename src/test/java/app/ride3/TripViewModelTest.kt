/*
 * Exercises TripViewModel against the SignedInTest server. Each test instance requests a ride
 * during construction and builds a view model for it, then reads the status from uiState. One test
 * connects the socket and waits for each server step to be pushed into the state. The other checks
 * that a cancel succeeds on a just-requested ride but is refused on one that is IN_PROGRESS, which
 * keeps its status.
 */
package app.ride3

import androidx.lifecycle.SavedStateHandle
import app.SignedInTest
import app.model.CancelReason
import app.model.RideStatus
import app.passenger.remote.RideRemoteDataSource
import auth.GeoLocation
import auth.GeoPoint
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ride.socket.WebSocketClient

/** The active ride, its cancel and its socket updates through the trip view model against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TripViewModelTest : SignedInTest() {
    private val rides = RideRemoteDataSource(api)
    private val socket = WebSocketClient(OkHttp.create(), api)
    /**
     * JUnit builds a new instance per test, so every test gets its own ride. That ride exists
     * before the view model below is created for its id.
     */
    private val ride = runBlocking {
        rides.requestRide("req-trip", GeoLocation(GeoPoint(-13.4588, 28.5412)), GeoLocation(GeoPoint(-13.4530, 28.5352)))
    }
    private val vm = TripViewModel(SavedStateHandle(mapOf("rideId" to ride.id)), rides, socket)

    /**
     * This is null until a refresh or a socket event has loaded the ride.
     */
    private fun status() = vm.uiState.value.ride?.status

    @Test
    fun socketEventsKeepTheRideCurrent() {
        @Suppress("OPT_IN_USAGE")
        val loop = GlobalScope.launch(Dispatchers.IO) { socket.connect() }
        waitFor("socket") { socket.connected.value }
        // The refresh loads the ride once after connecting, giving the starting status REQUESTED.
        runBlocking { vm.refresh() }
        assertEquals(RideStatus.REQUESTED, status())
        server.advanceRide(ride.id)
        waitFor("searching") { status() == RideStatus.SEARCHING }
        server.advanceRide(ride.id)
        waitFor("rider assigned") { status() == RideStatus.DRIVER_ASSIGNED }
        loop.cancel()
    }

    @Test
    fun cancelWorksBeforeTheTripAndIsRefusedDuringIt() {
        runBlocking { vm.refresh() }
        vm.cancel(CancelReason.WAITED_TOO_LONG)
        waitFor("cancelled") { status() == RideStatus.CANCELLED }
        val onTrip = runBlocking { rides.requestRide("req-other", GeoLocation(GeoPoint(-13.4588, 28.5412)), GeoLocation(GeoPoint(-13.4530, 28.5352))) }
        // Six steps reach IN_PROGRESS: SEARCHING, DRIVER_ASSIGNED, DRIVER_ARRIVING,
        // DRIVER_ARRIVED, PASSENGER_CONFIRMED, IN_PROGRESS.
        repeat(6) { server.advanceRide(onTrip.id) }
        val second = TripViewModel(SavedStateHandle(mapOf("rideId" to onTrip.id)), rides, socket)
        runBlocking { second.refresh() }
        assertEquals(RideStatus.IN_PROGRESS, second.uiState.value.ride?.status)
        second.cancel(CancelReason.CHANGED_MIND)
        // cancelling turns false once the server has answered, whether it accepted or refused.
        waitFor("cancel answered") { !second.uiState.value.cancelling }
        assertEquals("This ride can no longer be cancelled in the app.", second.uiState.value.cancelError)
        assertEquals(RideStatus.IN_PROGRESS, second.uiState.value.ride?.status)
    }
}
