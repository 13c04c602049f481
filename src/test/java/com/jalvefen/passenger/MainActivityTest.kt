package com.jalvefen.passenger

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import backend.StandInServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J0: the app starts from its launcher activity and, with no session, shows sign-in. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val server = StandInServer().apply { start(0); System.setProperty("api.base.url", baseUrl) }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() = server.stop()

    @Test
    fun startsOnSignInWithoutASession() {
        rule.waitUntil(10_000) {
            rule.onAllNodesWithText("Sign in or create an account").fetchSemanticsNodes().isNotEmpty()
        }
    }
}
