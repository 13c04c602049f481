/*
 * The client runs over OkHttp with the signed-in base class's api, server, auth and store. Each
 * test runs connect() on Dispatchers.IO, waits up to ten seconds for connected to turn true, acts,
 * then cancels and joins that loop.
 */
package ride.socket

import app.SignedInTest
import app.passenger.remote.RideRemoteDataSource
import auth.GeoLocation
import auth.GeoPoint
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The socket carries the status events of the user's rides and survives an expired token. */
@RunWith(RobolectricTestRunner::class)
class WebSocketClientTest : SignedInTest() {
    private val socket = WebSocketClient(OkHttp.create(), api)

    @Test
    fun statusChangesOfTheRideArriveAsEvents() = runBlocking {
        val loop = launch(Dispatchers.IO) { socket.connect() }
        withTimeout(10_000) { socket.connected.first { it } }
        val ride = RideRemoteDataSource(api).requestRide(
            "req-1", GeoLocation(GeoPoint(-13.4588, 28.5412)), GeoLocation(GeoPoint(-13.4530, 28.5352)),
        )
        // UNDISPATCHED starts collecting incoming at once, before either advance, so neither of
        // the two expected events can be missed.
        val events = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { socket.incoming.take(2).toList() } }
        // The first advance must produce an OfferNew with null. The second advance's return value
        // must be carried by the OfferClosed event.
        server.advanceRide(ride.id)
        val assigned = server.advanceRide(ride.id)
        assertEquals(listOf(OfferNew(ride.id, null), OfferClosed(ride.id, assigned!!)), events.await())
        loop.cancelAndJoin()
    }

    @Test
    fun expiredTokenIsRefreshedAndTheSocketReconnects() = runBlocking {
        // A fresh number is signed in while tokens last 0 seconds, so the socket's first attempt
        // uses an expired token. The lifetime is set back to 900 so that the refreshed token
        // works.
        server.settings.accessTokenSeconds = 0
        auth.verifyOtp("+260979999999", auth.requestOtp("+260979999999").devCode!!)
        val expired = store.getTokens()!!.accessToken
        server.settings.accessTokenSeconds = 900
        val loop = launch(Dispatchers.IO) { socket.connect() }
        withTimeout(10_000) { socket.connected.first { it } }
        // Being connected with a different access token in the store shows that a refresh happened
        // before the connection succeeded.
        assertNotEquals(expired, store.getTokens()!!.accessToken)
        loop.cancelAndJoin()
    }
}
