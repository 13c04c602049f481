/*
 * Picks the root screen from two view model flows. The auth session decides between nothing,
 * sign-in and the signed-in tree, and the profile state then decides between the navigation host
 * and the profile step. View model methods reach the UI as ViewModelAction and ActionDispatcher
 * objects, each remembered per view model so that recompositions reuse them.
 */
package app.map

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.account.ErrorState
import app.account.NeedsProfileState
import app.account.ProfileViewModel
import app.account.ReadyState
import app.account.UiState
import app.actions.ActionDispatcher
import app.actions.ViewModelAction
import app.auth.AuthViewModel
import app.di.NavGraphLambda
import app.jalvefen.rider.RideScreenLambda
import app.mappicker.MapPicker

/**
 * The root below the offline banner: sign-in while there is no session, the profile step while the
 * passenger has none, then the app's routes. Compiled-form callers pass their composer.
 */
fun AppRootHost(mapPicker: MapPicker, modifier: Modifier?, composer: Composer, changed: Int) {
    // A null modifier makes the root fill the whole screen.
    Q.Bridge.run(composer) {
        Box(modifier ?: Modifier.fillMaxSize()) { RootHost(mapPicker) }
    }
}

/** Stands for "the stored session is not read yet". */
private val Unread = Any()

@Composable
private fun RootHost(mapPicker: MapPicker) {
    val auth: AuthViewModel = hiltViewModel()
    // Unread is a fresh object, so the identity check below can match only before the flow first
    // emits. That leaves null free to mean signed out.
    val session = auth.auth.sessionState.collectAsState(initial = Unread).value
    // Switching branches removes the signed-in branch's LaunchedEffect from composition, so the
    // effect runs again after every new sign-in, not only once.
    when {
        session === Unread -> Unit
        session == null -> SignIn(auth)
        else -> {
            // Signed in: the form goes back to phone entry, where a later sign-out starts.
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(auth) { (ViewModelAction(0, auth, AuthViewModel::class.java, "changeNumber", "changeNumber()V", 0, 5) as () -> Unit)() }
            ProfileGate(mapPicker)
        }
    }
}

@Composable
private fun SignIn(vm: AuthViewModel) {
    val state = vm.uiState.collectAsState().value
    val actions = remember(vm) {
        // The descriptor is built from the name. For example, sendCode gives "sendCode()V" and
        // onPhoneChange gives "onPhoneChange(Ljava/lang/String;)V".
        fun action(name: String, kind: Int) = ViewModelAction(0, vm, AuthViewModel::class.java, name, "$name()V", 0, kind)
        fun input(name: String, kind: Int) =
            ActionDispatcher(1, vm, AuthViewModel::class.java, name, "$name(Ljava/lang/String;)V", 0, kind)
        // The list order is the parameter order PhoneVerificationContentOf reads. Swapping
        // sendCode and onPhoneChange fails at its cast because their arities differ, but swapping
        // sendCode and verifyCode runs with the two handlers exchanged.
        listOf(action("sendCode", 3), input("onPhoneChange", 5), action("verifyCode", 4), input("onCodeChange", 6),
            action("resendCode", 6), action("changeNumber", 5))
    }
    @Suppress("UNCHECKED_CAST")
    val content = PhoneVerificationContentOf(state, actions)
    Box(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // The target is true while codeSentTo is null. Once codeSentTo is set, the target turns
        // false and the content animates to the other branch, which receives enteringPhone as
        // false.
        AnimatedContent(targetState = state.codeSentTo == null, label = "signIn") { enteringPhone ->
            content.invoke(this, enteringPhone, currentComposer, 0)
        }
    }
}

@Suppress("UNCHECKED_CAST")
private fun PhoneVerificationContentOf(state: app.auth.AuthUiState, actions: List<Any>) =
    app.auth.PhoneVerificationContent(
        state,
        actions[0] as () -> Unit,
        actions[1] as (String) -> Unit,
        actions[2] as () -> Unit,
        actions[3] as (String) -> Unit,
        actions[4] as () -> Unit,
        actions[5] as () -> Unit,
    )

@Composable
private fun ProfileGate(mapPicker: MapPicker) {
    val profile: ProfileViewModel = hiltViewModel()
    // Remembered per profile view model and shared by the nav graph and the profile step.
    val onSignOut = remember(profile) {
        ViewModelAction(0, profile, ProfileViewModel::class.java, "signOut", "signOut()V", 0, 12) as () -> Unit
    }
    when (val state = profile.uiState.collectAsState().value) {
        is ReadyState -> {
            // Remembered inside the ReadyState branch, so leaving that state forgets the
            // controller and its back stack; on return, navigation starts again at home.
            val navController = rememberNavController()
            // Rebuilt on each recomposition, so a changed display name reaches the graph.
            val graph = NavGraphLambda(state.profile.displayName, navController, onSignOut, mapPicker)
            NavHost(navController, startDestination = "home") { graph.invoke(this) }
        }
        else -> ProfileStep(profile, state, onSignOut)
    }
}

/** The name form while the passenger has no profile; a spinner while loading; an error with retry. */
@Composable
private fun ProfileStep(vm: ProfileViewModel, state: UiState, onSignOut: () -> Unit) {
    when (state) {
        is NeedsProfileState -> {
            // Not keyed, so the typed name lasts only while this branch stays composed. It resets
            // to empty if the state leaves NeedsProfileState and comes back.
            val name = remember { mutableStateOf("") }
            val onSave = remember(vm) {
                ActionDispatcher(1, vm, ProfileViewModel::class.java, "submitName", "submitName(Ljava/lang/String;)V", 0, 9)
            }
            Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Both calls share the same name holder. Kind 99 receives onSignOut and kind 5 the
                // submitName dispatcher, in different argument positions.
                RideScreenLambda(state, name, onSignOut, 99).invoke(this, currentComposer, 0)
                RideScreenLambda(state, onSave, name, 5).invoke(this, currentComposer, 0)
            }
        }
        is ErrorState -> Column(Modifier.fillMaxSize().padding(20.dp), Arrangement.spacedBy(12.dp)) {
            Text(state.message)
            // Remembered per view model, like the other handlers.
            val onRetry = remember(vm) {
                ViewModelAction(0, vm, ProfileViewModel::class.java, "retry", "retry()V", 0, 13) as () -> Unit
            }
            TextButton(onRetry) { Text("Try again") }
        }
        else -> Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator() }
    }
}
