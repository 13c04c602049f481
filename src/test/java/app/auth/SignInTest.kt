package app.auth

import android.os.Looper
import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.actions.ActionDispatcher
import app.actions.ViewModelAction
import app.jalvefen.auth.AuthRepository
import auth.otp.AuthService
import auth.otp.UserRole
import auth.session.SessionTokenStore
import backend.StandInServer
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The sign-in step as the root builds it (AppRootHost: PhoneVerificationContent with the
 * ViewModelAction/ActionDispatcher handlers, shown while there is no session) against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val server = StandInServer().apply { start(0); System.setProperty("api.base.url", baseUrl) }
    private val store = SessionTokenStore(ApplicationProvider.getApplicationContext())
    private val vm = AuthViewModel(AuthService(AuthRepository(OkHttp.create(), store), store, UserRole.PASSENGER))

    @get:Rule
    val rule = createComposeRule()

    @Suppress("UNCHECKED_CAST")
    @Before
    fun show() = rule.setContent {
        // action wraps a method that takes nothing and input wraps one that takes a String. The
        // unchecked casts expose each wrapper as a plain function value.
        fun action(name: String, kind: Int) = ViewModelAction(0, vm, AuthViewModel::class.java, name, "$name()V", 0, kind) as () -> Unit
        fun input(name: String, kind: Int) =
            ActionDispatcher(1, vm, AuthViewModel::class.java, name, "$name(Ljava/lang/String;)V", 0, kind) as (String) -> Unit
        val state = vm.uiState.collectAsState().value
        val content = PhoneVerificationContent(state, action("sendCode", 3), input("onPhoneChange", 5), action("verifyCode", 4),
            input("onCodeChange", 6), action("resendCode", 6), action("changeNumber", 5))
        if (vm.auth.sessionState.collectAsState(null).value == null) {
            // AnimatedContent is keyed on whether a code has been sent, switching between phone
            // entry and code entry.
            AnimatedContent(state.codeSentTo == null, label = "signIn") { content.invoke(this, it, currentComposer, 0) }
        }
    }

    @After
    fun stop() = server.stop()

    private fun shows(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun text(matcher: SemanticsMatcher) =
        rule.onNode(matcher, useUnmergedTree = true).fetchSemanticsNode().config[SemanticsProperties.Text].first().text

    private fun type(field: String, text: String) = rule.onNodeWithTag(field).performTextReplacement(text)

    private fun tap(button: String) = rule.onNodeWithTag(button).performClick()

    private fun sendCode() {
        type("phoneInput", "+260971234567")
        tap("sendCode")
        shows("Development code: ")
    }

    @Test
    fun codeFromTheServerSignsIn() {
        sendCode()
        val code = text(hasText("Development code: ", substring = true)).substringAfter(": ")
        type("codeInput", code)
        tap("verifyCode")
        // Success shows as the code prompt vanishing once a session exists, and the stored tokens
        // confirm it.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Enter your code").fetchSemanticsNodes().isEmpty() }
        assertNotNull(runBlocking { store.getTokens() })
    }

    @Test
    fun badPhoneOrShortCodeSendsNothing() {
        // A number without the country code gets the format hint. A three-digit code is refused in
        // the same way, and neither reaches verification.
        type("phoneInput", "0971")
        tap("sendCode")
        shows("Enter your phone number with the country code, e.g. +260971234567.")
        sendCode()
        type("codeInput", "123")
        tap("verifyCode")
        shows("Enter the code from the SMS.")
    }

    @Test
    fun serverErrorsShowAndCooldownRestartsTheCountdown() {
        sendCode()
        rule.onNodeWithTag("resendCode").assertIsNotEnabled().assertTextEquals("Resend code in 1:00")
        // The cooldown is raised only after the first send, so the resend is refused. Idling 61
        // seconds first runs the local countdown past 1:00, which enables the button.
        server.settings.otpCooldownSeconds = 600
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        rule.onNodeWithTag("resendCode").assertTextEquals("Resend code").assertIsEnabled().performClick()
        shows("Please wait ")
        // All digits of the message form the seconds, e.g. 'Please wait 599 seconds' gives 599.
        // The button must then show 9:59.
        val wait = text(hasText("Please wait ", substring = true)).filter(Char::isDigit).toInt()
        assertTrue(wait > 60)
        rule.onNodeWithTag("resendCode").assertIsNotEnabled().assertTextEquals("Resend code in %d:%02d".format(wait / 60, wait % 60))
        type("codeInput", "0000")
        tap("verifyCode")
        shows("That code is not right. Check the SMS and try again.")
        // The attempt limit is lowered to 2 after one wrong code, so the next wrong try reports
        // too many attempts.
        server.settings.otpMaxAttempts = 2
        tap("verifyCode")
        shows("Too many attempts. Please wait a few minutes and try again.")
    }
}
