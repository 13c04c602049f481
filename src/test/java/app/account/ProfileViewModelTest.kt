package app.account

import app.SignedInTest
import app.actions.ActionDispatcher
import app.actions.ViewModelAction
import app.jalvefen.auth.RefreshRequestDto
import app.passenger.remote.PassengerApi
import app.push.PushService
import auth.ApiException
import auth.otp.UserRole
import io.ktor.http.HttpMethod
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile view model and its name and sign-out handlers. */
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest : SignedInTest() {
    private fun profileViewModel() = ProfileViewModel(auth, PassengerApi(api), PushService(api, UserRole.PASSENGER))

    @Test
    fun newPassengerNamesThemselvesGetsPushAndSignOutRevokesBoth() {
        val vm = profileViewModel()
        waitFor("name form") { vm.uiState.value is NeedsProfileState }
        val submitName = ActionDispatcher(1, vm, ProfileViewModel::class.java, "submitName", "submitName(Ljava/lang/String;)V", 0, 9)
        submitName("A")
        // A one-letter name is rejected locally: the form stays and carries the range message.
        assertEquals(NeedsProfileState(false, "Enter your name (2 to 64 characters)."), vm.uiState.value)
        // Surrounding spaces are trimmed, so this input is saved as 'Ana Phiri'.
        submitName("  Ana Phiri ")
        waitFor("profile") { vm.uiState.value is ReadyState }
        assertEquals("Ana Phiri", (vm.uiState.value as ReadyState).profile.displayName)
        waitFor("push token") { server.pushTokens().isNotEmpty() }

        val refreshToken = runBlocking { store.getTokens()!!.refreshToken }
        ViewModelAction(0, vm, ProfileViewModel::class.java, "signOut", "signOut()V", 0, 12).invoke()
        waitFor("signed out") { runBlocking { store.getTokens() } == null }
        assertEquals(emptyList<String>(), server.pushTokens())
        val refused = runCatching {
            runBlocking { api.requestWithRetry(HttpMethod.Post, "/api/v1/auth/refresh", RefreshRequestDto(refreshToken), false) }
        }.exceptionOrNull() as ApiException
        assertEquals(401, refused.status)
        assertNull(runBlocking { store.getTokens() })
    }
}
