/*
 * The server starts and sets api.base.url in a field initialiser, which runs before the compose
 * rule launches MainActivity, so the app's first calls reach that server.
 */
package com.jalvefen.passenger

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import app.di.AppSingletonComponent
import app.hilt.component.HiltComponentHolder
import auth.otp.AuthService
import backend.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app starts from its launcher activity and, with no session, shows sign-in. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val server = StandInServer().apply { start(0); System.setProperty("api.base.url", baseUrl) }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() = server.stop()

    @Test
    fun startsOnSignInWithoutASession() {
        // waitUntil polls until the heading appears and fails the test after 10 000 ms.
        rule.waitUntil(10_000) {
            rule.onAllNodesWithText("Sign in or create an account").fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun signingInWhileStartedOpensTheRealtimeSocket() {
        // Takes the AuthService the app itself uses, through its Hilt component, so signing in
        // changes the session the activity is watching.
        val auth = ((rule.activity.application as HiltComponentHolder).getComponent() as AppSingletonComponent).authServiceProvider.get() as AuthService
        runBlocking { auth.verifyOtp("+260971234567", auth.requestOtp("+260971234567").devCode!!) }
        // Passes once the activity's realtime client reports connected after the sign-in.
        rule.waitUntil(10_000) { rule.activity.realtime.connected.value }
    }
}
