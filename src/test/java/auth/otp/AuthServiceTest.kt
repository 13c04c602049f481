/*
 * The fields build one test server, a SessionTokenStore on the Robolectric application context, an
 * AuthRepository over OkHttp and a passenger AuthService. The repository and the service share
 * that one store, so tokens saved at sign-in or by a refresh are read back from it. Kotlin runs
 * the initialisers in declaration order, so the server is started and api.base.url is set before
 * the repository is built.
 */
package auth.otp

import androidx.test.core.app.ApplicationProvider
import app.jalvefen.auth.AuthRepository
import auth.ApiException
import auth.AuthException
import auth.SessionExpiredException
import auth.session.SessionTokenStore
import backend.StandInServer
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign-in and session rules through AuthService/AuthRepository against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AuthServiceTest {
    private val server = StandInServer().apply { start(0); System.setProperty("api.base.url", baseUrl) }
    private val store = SessionTokenStore(ApplicationProvider.getApplicationContext())
    private val api = AuthRepository(OkHttp.create(), store)
    private val auth = AuthService(api, store, UserRole.PASSENGER)
    private val phone = "+260971234567"

    @After
    fun stop() = server.stop()

    /**
     * Returns the throwable when it is a T and rethrows any other kind. The function is reified so
     * that the is-check sees the real T. The AssertionError sits after the try so the catch cannot
     * swallow it.
     */
    private inline fun <reified T : Throwable> failure(block: () -> Unit): T {
        try { block() } catch (t: Throwable) { if (t is T) return t else throw t }
        throw AssertionError("no ${T::class.simpleName}")
    }

    @Test
    fun serverErrorsReachTheUserAndTheCodeSignsIn() = runBlocking {
        val sent = auth.requestOtp(phone)
        // A second request straight after the first must fail with the cooldown code. The wait it
        // reports, sent as a string and parsed here, must lie between 1 and the first reply's
        // resendAfterSeconds.
        val cooldown = failure<ApiException> { auth.requestOtp(phone) }
        assertEquals("OTP_RESEND_COOLDOWN", cooldown.code)
        assertTrue(cooldown.details!!.getValue("retryAfterSeconds").toLong() in 1..sent.resendAfterSeconds)
        val wrong = failure<AuthException> { auth.verifyOtp(phone, "0000") }
        assertEquals("That code is not right. Check the SMS and try again.", wrong.message)
        assertNull(store.getTokens())
        // Signing in with the code the server returned in devCode must save tokens and publish
        // exactly that pair on sessionState.
        auth.verifyOtp(phone, sent.devCode!!)
        assertEquals(store.getTokens(), auth.sessionState.first())
    }

    @Test
    fun unauthorizedCallRefreshesOnceAndRetries() = runBlocking {
        // Tokens issued with a 0-second lifetime are already expired. The lifetime goes back to
        // 900 first, so the refreshed token stays valid for the retry.
        server.settings.accessTokenSeconds = 0
        auth.verifyOtp(phone, auth.requestOtp(phone).devCode!!)
        val expired = store.getTokens()!!
        server.settings.accessTokenSeconds = 900
        // The call must succeed with an empty ride, "{}", after one refresh. Both stored tokens
        // must change, so a refresh replaces the refresh token as well.
        assertEquals("{}", api.get("/api/v1/rides/active").bodyAsText().trim())
        val renewed = store.getTokens()!!
        assertNotEquals(expired.accessToken, renewed.accessToken)
        assertNotEquals(expired.refreshToken, renewed.refreshToken)
    }

    @Test
    fun refusedRefreshOrSecond401EndsTheSession() = runBlocking {
        // The server never issued these tokens, so the refresh is refused and the session must
        // end.
        store.saveTokens("at_unknown", "rt_unknown")
        failure<SessionExpiredException> { api.get("/api/v1/rides/active") }
        assertNull(auth.sessionState.first())
        // The lifetime stays at 0, so even the refreshed token is expired. The retried call's
        // second 401 must end the session instead of refreshing again.
        server.settings.accessTokenSeconds = 0
        auth.verifyOtp(phone, auth.requestOtp(phone).devCode!!)
        failure<SessionExpiredException> { api.get("/api/v1/rides/active") }
        assertNull(auth.sessionState.first())
    }
}
