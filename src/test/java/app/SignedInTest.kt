package app

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.jalvefen.auth.AuthRepository
import auth.otp.AuthService
import auth.otp.UserRole
import auth.session.SessionTokenStore
import backend.StandInServer
import backend.StandInSettings
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A passenger signed in against the stand-in server (its rider moves only when a test advances a
 * ride), and a wait that keeps the main looper, where view models run, turning.
 */
abstract class SignedInTest {
    protected val server = StandInServer(StandInSettings(riderStepMillis = 0)).apply { start(0); System.setProperty("api.base.url", baseUrl) }
    protected val store = SessionTokenStore(ApplicationProvider.getApplicationContext())
    protected val api = AuthRepository(OkHttp.create(), store)
    protected val auth = AuthService(api, store, UserRole.PASSENGER)

    init {
        // devCode!! throws if the server returns no development code, which fails the test during
        // construction.
        runBlocking { auth.verifyOtp(PHONE, auth.requestOtp(PHONE).devCode!!) }
    }

    @After
    fun stopServer() = server.stop()

    protected fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Each pass idles the main looper for 10 ms so posted view-model work runs. The
            // 10-second deadline fails the test with the given label.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    companion object {
        const val PHONE = "+260971234567"
    }
}
