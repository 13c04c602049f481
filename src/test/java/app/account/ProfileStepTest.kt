package app.account

import android.app.Application
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppSingletonComponent
import app.hilt.component.HiltComponentHolder
import app.jalvefen.auth.AuthRepository
import app.jalvefen.auth.RefreshRequestDto
import app.passenger.remote.PassengerApi
import auth.ApiException
import auth.otp.AuthService
import auth.session.SessionTokenStore
import backend.StandInServer
import backend.StandInSettings
import com.jalvefen.passenger.MainActivity
import io.ktor.http.HttpMethod
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From MainActivity against the stand-in server: the root's profile step (name form, retry),
 * home, and sign-out from the account menu. The passenger is signed in through the app's own
 * AuthService before the activity starts.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileStepTest {
    /**
     * The server is started and its baseUrl exported as api.base.url before the app component
     * below is read.
     */
    private val server = StandInServer(StandInSettings(riderStepMillis = 0)).apply { start(0); System.setProperty("api.base.url", baseUrl) }
    /**
     * Both casts throw ClassCastException unless the test application is a HiltComponentHolder
     * whose component is an AppSingletonComponent.
     */
    private val app = (ApplicationProvider.getApplicationContext<Application>() as HiltComponentHolder).getComponent() as AppSingletonComponent
    private val auth = app.authServiceProvider.get() as AuthService

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stop() = server.stop()

    private fun signIn() = runBlocking { auth.verifyOtp(PHONE, auth.requestOtp(PHONE).devCode!!) }

    /**
     * Fetching all matching nodes returns an empty list instead of throwing while none exist, so
     * the check can be polled for up to 10 seconds.
     */
    private fun waitForTag(tag: String) = rule.waitUntil(10_000) { rule.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun newPassengerNamesThemselvesReachesHomeAndSignsOutFromTheMenu() {
        signIn()
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForTag("displayNameInput")
            // 65 characters is one over the range in the error text, so saving must be refused
            // with that message.
            rule.onNodeWithTag("displayNameInput").performTextReplacement("x".repeat(65))
            rule.onNodeWithTag("saveProfile").performClick()
            rule.onNodeWithText("Enter your name (2 to 64 characters).").assertExists()
            rule.onNodeWithTag("displayNameInput").performTextReplacement("Mwila Banda")
            rule.onNodeWithTag("saveProfile").performClick()
            waitForTag("accountMenu")
            rule.onNodeWithTag("accountMenu").assert(hasText("Mwila Banda"))

            // The refresh token is captured before sign-out so the test can later check that the
            // server revoked it.
            val refreshToken = runBlocking { (app.tokenStoreProvider.get() as SessionTokenStore).getTokens()!!.refreshToken }
            rule.onNodeWithTag("accountMenu").performClick()
            rule.onNodeWithText("Sign out").performClick()
            waitForTag("phoneInput")
            val refused = runCatching {
                // After sign-out the old refresh token must be refused. If nothing is thrown, the
                // cast of null to ApiException fails the test.
                runBlocking { (app.apiProvider.get() as AuthRepository).requestWithRetry(HttpMethod.Post, "/api/v1/auth/refresh", RefreshRequestDto(refreshToken), false) }
            }.exceptionOrNull() as ApiException
            assertEquals(401, refused.status)
        }
    }

    @Test
    fun signingInOnScreenThenOutStartsAgainAtPhoneEntry() {
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForTag("phoneInput")
            rule.onNodeWithTag("phoneInput").performTextReplacement(PHONE)
            rule.onNodeWithTag("sendCode").performClick()
            waitForTag("codeInput")
            val shown = rule.onNodeWithText("Development code:", substring = true).fetchSemanticsNode()
            // The code is whatever follows ': ' in the on-screen label, e.g. 'Development code:
            // 1234' gives '1234'.
            rule.onNodeWithTag("codeInput").performTextReplacement(shown.config[SemanticsProperties.Text].first().text.substringAfter(": "))
            rule.onNodeWithTag("verifyCode").performClick()
            waitForTag("displayNameInput")
            // Matching by substring in the unmerged tree finds the Sign out text even when it is
            // merged into a parent node.
            rule.onNodeWithText("Sign out", substring = true, useUnmergedTree = true).performClick()
            waitForTag("sendCode")
            rule.onNodeWithTag("codeInput").assertDoesNotExist()
        }
    }

    @Test
    fun returningPassengerGoesStraightHome() {
        signIn()
        // Registering a name before launch makes this a returning passenger, so the root must skip
        // the name form.
        runBlocking { (app.passengerApiProvider.get() as PassengerApi).register("Chanda") }
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForTag("accountMenu")
            rule.onNodeWithTag("displayNameInput").assertDoesNotExist()
        }
    }

    @Test
    fun anEndedSessionGoesBackToSignIn() {
        // Access tokens last zero seconds and the refresh token is logged out before launch. The
        // root must therefore end at phone entry with the store cleared.
        server.settings.accessTokenSeconds = 0
        signIn()
        val refreshToken = runBlocking { (app.tokenStoreProvider.get() as SessionTokenStore).getTokens()!!.refreshToken }
        runBlocking { (app.apiProvider.get() as AuthRepository).requestWithRetry(HttpMethod.Post, "/api/v1/auth/logout", RefreshRequestDto(refreshToken), false) }
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForTag("phoneInput")
            assertEquals(null, runBlocking { (app.tokenStoreProvider.get() as SessionTokenStore).getTokens() })
        }
    }

    @Test
    fun profileLoadErrorShowsRetryAndRetryLoads() {
        signIn()
        // Pointing the base URL away from the server makes the profile load fail until Try again
        // appears. Restoring the URL before tapping it lets the retry reach the name form.
        System.setProperty("api.base.url", "http://127.0.0.1:1")
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitUntil(10_000) { rule.onAllNodesWithText("Try again").fetchSemanticsNodes().isNotEmpty() }
            System.setProperty("api.base.url", server.baseUrl)
            rule.onNodeWithText("Try again").performClick()
            waitForTag("displayNameInput")
        }
    }

    private companion object {
        const val PHONE = "+260971234567"
    }
}
