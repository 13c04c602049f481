package ride.socket

import androidx.test.core.app.ApplicationProvider
import app.jalvefen.auth.AuthRepository
import app.passenger.remote.RideRemoteDataSource
import auth.GeoLocation
import auth.GeoPoint
import auth.otp.AuthService
import auth.otp.UserRole
import auth.session.SessionTokenStore
import backend.StandInServer
import backend.StandInSettings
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** B1: the socket carries the status events of the user's rides and survives an expired token. */
@RunWith(RobolectricTestRunner::class)
class WebSocketClientTest {
    private val server = StandInServer(StandInSettings(riderStepMillis = 0)).apply { start(0); System.setProperty("api.base.url", baseUrl) }
    private val store = SessionTokenStore(ApplicationProvider.getApplicationContext())
    private val api = AuthRepository(OkHttp.create(), store)
    private val socket = WebSocketClient(OkHttp.create(), api)

    @After
    fun stop() = server.stop()

    private suspend fun signIn() {
        val auth = AuthService(api, store, UserRole.PASSENGER)
        auth.verifyOtp("+260971234567", auth.requestOtp("+260971234567").devCode!!)
    }

    @Test
    fun statusChangesOfTheRideArriveAsEvents() = runBlocking {
        signIn()
        val loop = launch(Dispatchers.IO) { socket.connect() }
        withTimeout(10_000) { socket.connected.first { it } }
        val ride = RideRemoteDataSource(api).requestRide(
            "req-1", GeoLocation(GeoPoint(-15.4167, 28.2833)), GeoLocation(GeoPoint(-15.39, 28.32)),
        )
        val events = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { socket.incoming.take(2).toList() } }
        server.advanceRide(ride.id)
        val assigned = server.advanceRide(ride.id)
        assertEquals(listOf(OfferNew(ride.id, null), OfferClosed(ride.id, assigned!!)), events.await())
        loop.cancelAndJoin()
    }

    @Test
    fun expiredTokenIsRefreshedAndTheSocketReconnects() = runBlocking {
        server.settings.accessTokenSeconds = 0
        signIn()
        val expired = store.getTokens()!!.accessToken
        server.settings.accessTokenSeconds = 900
        val loop = launch(Dispatchers.IO) { socket.connect() }
        withTimeout(10_000) { socket.connected.first { it } }
        assertNotEquals(expired, store.getTokens()!!.accessToken)
        loop.cancelAndJoin()
    }
}
