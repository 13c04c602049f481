/*
 * Builds the ride home screen and its cards in Compose, and adds key-event dispatch helpers and
 * integer math utilities. RideScreen collects the view model's UI state, keeps the model watching
 * while the screen is composed, and passes the state and callbacks to HomeScreenContent, which
 * picks what to show for each state. dispatchKeyEvent copies the platform's key routing for
 * activities and dialogs below SDK 28. It uses top-level reflection handles that are looked up
 * once and shared by every call. divide and log2 do integer arithmetic with rounding set by a
 * RoundingMode.
 */
package app.ride

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.RateReview
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.core.view.KeyEventDispatcher
import androidx.hilt.navigation.compose.hiltViewModel
import compat.UnhandledKeyTracker
import compat.ViewKeyEvents
import icons.tripCheckIcon
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.math.RoundingMode
import kotlin.math.abs
import app.ride2.ActiveRideState
import rides.EmptyState
import rides.ErrorState
import rides.IdleState
import rides.RideUiState
import app.ride2.RideViewModel
import scaffold.AppScaffold
import theme.BannerColor
import theme.OnBannerColor
import app.ride3.PostTripActions
import app.ride3.PostTripState
import app.jalvefen.rider.RideScreenSection
import ui.ErrorMessage
import ui.LoadingMessage
import ui.PostTripCard

/**
 * Stateless body of the ride home screen: it draws whatever the state says, and every action goes
 * back out through the callbacks.
 */
@Composable
fun HomeScreenContent(
    displayName: String,
    state: RideUiState,
    onRequestRide: () -> Unit,
    onOpenRide: (RideUiState) -> Unit,
    onRetry: () -> Unit,
    onSignOut: () -> Unit,
    onOpenContacts: () -> Unit
) {
    // The when covers ErrorState, IdleState, ActiveRideState and EmptyState. ErrorState wires its
    // retry button to onRetry.
    when (state) {
        is ErrorState -> ErrorMessage(state.message, onRetry)

        IdleState -> LoadingMessage("Checking for a ride in progress…")

        is ActiveRideState, EmptyState -> {
            // The remember sits inside this branch, so when the state moves to an error or idle
            // state and back, the account menu comes back closed.
            var accountMenuOpen by remember { mutableStateOf(false) }

            // The account menu in the top bar gets its open flag and a setter lambda, so the menu
            // closes itself by writing false through that setter.
            AppScaffold(
                "JalveFen",
                actions = {
                    AccountMenu(
                        accountMenuOpen,
                        { accountMenuOpen = it },
                        displayName,
                        onOpenContacts,
                        onSignOut
                    )
                }
            ) {
                RideHostContent(displayName, state, onOpenRide, onRequestRide, onOpenContacts)
            }
        }
    }
}

/**
 * Stateful wrapper: it gets the view model through Hilt by default, and a test or preview can pass
 * its own.
 */
@Composable
fun RideScreen(
    displayName: String,
    onRequestRide: () -> Unit,
    onOpenRide: (RideUiState) -> Unit,
    onSignOut: () -> Unit,
    onOpenContacts: () -> Unit,
    viewModel: RideViewModel = hiltViewModel()
) {
    // Each new value from uiStateFlow recomposes this function with the new state.
    val state by viewModel.uiStateFlow.collectAsState()

    // The keys are constants, so startWatching runs once when the screen enters composition and is
    // not restarted on recomposition.
    DisposableEffect(Unit, null) {
        viewModel.startWatching()
        // Watching stops when the screen leaves composition, so the model does not keep running
        // for a screen that is gone.
        onDispose { viewModel.stopWatching() }
    }

    HomeScreenContent(
        displayName = displayName,
        state = state,
        onRequestRide = onRequestRide,
        onOpenRide = onOpenRide,
        onRetry = viewModel::refresh,
        onSignOut = onSignOut,
        onOpenContacts = onOpenContacts
    )
}

/**
 * Shows two cards one after the other, the trip safety check and the rider rating. Both read the
 * same state and send to the same actions.
 */
@Composable
fun TripRatingCard(
    postTripState: PostTripState,
    postTripActions: PostTripActions
) {
    // The test tags let UI tests find each card on its own.
    PostTripCard(
        modifier = Modifier.testTag("tripCheck"),
        title = "Did your trip end safely?",
        icon = tripCheckIcon()
    ) {
        TripCheckContent(postTripState, postTripActions)
    }
    PostTripCard(
        modifier = Modifier.testTag("ratingCard"),
        title = "Rate your rider",
        icon = Icons.Rounded.RateReview
    ) {
        PostTripContent(postTripState, postTripActions)
    }
}

/**
 * Clickable card for the Emergency Contacts section.
 */
@Composable
fun EmergencyContactsSection(
    onAddContact: () -> Unit
) {
    // The whole surface is the click target, so a tap anywhere on the card calls onAddContact.
    Surface(
        onClick = onAddContact,
        modifier = Modifier
            .fillMaxSize()
            .testTag("emergencyContacts"),
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.colorScheme.surfaceContainerLowest
    ) {
        EmergencyContactsContent()
    }
}

/**
 * Banner surface drawn in the banner theme colours.
 */
@Composable
fun ActionBanner(onDismiss: () -> Unit) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        shape = MaterialTheme.shapes.extraLarge,
        color = BannerColor,
        contentColor = OnBannerColor
    ) {
        RideScreenSection(onDismiss)()
    }
}

// Cached reflection handles for the Dialog key-listener and ActionBar menu-key paths.
// Resolved lazily on first use; a failed lookup is remembered so it is never repeated.
@JvmField
var keyListenerLookupDone = false

/**
 * Reflected handle to the listener field of Dialog. When it is null and keyListenerLookupDone is
 * true, the field was not found and dialogs go on without a listener check.
 */
@JvmField
var onKeyListenerField: Field? = null

/**
 * Set once the menu method lookup has run, even when it failed, so getMethod is tried at most
 * once.
 */
@JvmField
var menuLookupDone = false

/**
 * Reflected onMenuKeyEvent of the action bar's class. It stays null when that class has no such
 * method.
 */
@JvmField
var menuKeyEventMethod: Method? = null

@JvmField
var uiThread: Thread? = null

@Composable
fun ContentBox(onAction: () -> Unit) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        shape = MaterialTheme.shapes.extraLarge,
        color = MaterialTheme.colorScheme.primaryContainer
    ) {
        RideScreenSection(onAction, 2)()
    }
}

/**
 * Pre-hierarchy handling of unhandled key events on SDK < 28, tracked per view through view tags.
 */
fun dispatchKeyEventBeforeHierarchy(view: View, event: KeyEvent): Boolean {
    // On SDK 28 and above this function does nothing and returns false.
    var handled = false
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        // One tracker is kept per view in a view tag and created the first time it is needed.
        var tracker = view.getTag(2131427997) as UnhandledKeyTracker?
        var reference: WeakReference<View>? = null
        if (tracker == null) {
            tracker = UnhandledKeyTracker()
            tracker.viewsWithListeners = null
            tracker.capturedKeys = null
            tracker.lastDispatchedEvent = null
            view.setTag(2131427997, tracker)
        }
        val lastEvent = tracker.lastDispatchedEvent
        // The identity check skips an event that was already processed for this view, so
        // dispatching the same KeyEvent twice has no second effect.
        if (lastEvent == null || lastEvent.get() !== event) {
            tracker.lastDispatchedEvent = WeakReference(event)
            val capturedKeys = tracker.capturedKeys
                ?: SparseArray<WeakReference<View>>().also { tracker.capturedKeys = it }
            // A key-up takes the captured view out of the map, so the capture for that key code
            // ends with its release.
            if (event.action == KeyEvent.ACTION_UP) {
                val index = capturedKeys.indexOfKey(event.keyCode)
                if (index >= 0) {
                    reference = capturedKeys.valueAt(index)
                    capturedKeys.removeAt(index)
                }
            }
            // For key-down and repeat events the captured view stays in the map and is only looked
            // up.
            if (reference == null) {
                reference = capturedKeys.get(event.keyCode)
            }
            if (reference != null) {
                val target = reference.get()
                if (target != null && target.isAttachedToWindow) {
                    val listeners = target.getTag(2131427998) as ArrayList<*>?
                    if (listeners != null) {
                        val lastIndex = listeners.size - 1
                        if (lastIndex >= 0) {
                            // No listener type is available here, so any stored entry fails the cast.
                            listeners[lastIndex]!!.javaClass
                            throw ClassCastException()
                        }
                    }
                }
                // Once a captured reference is found, the event counts as handled even if the view
                // has been garbage-collected or detached.
                handled = true
            }
        }
    }
    return handled
}

/**
 * Dispatches a key event through the component, emulating the platform path for activities
 * and dialogs below SDK 28.
 */
fun dispatchKeyEvent(
    component: KeyEventDispatcher.Component?,
    view: View?,
    callback: Window.Callback?,
    event: KeyEvent
): Boolean {
    var handled = false
    // A null component means there is nothing to dispatch to, so the event is not handled.
    if (component == null) {
        return false
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // From SDK 28 the component's own dispatch already does this work, so the emulation below
        // is skipped.
        return component.superDispatchKeyEvent(event)
    }
    var result = true
    if (callback is Activity) {
        // As on the platform, user interaction is reported before any dispatch.
        callback.onUserInteraction()
        val window = callback.window
        if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
            val actionBar = callback.actionBar
            if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                // The lookup runs once. A missing method leaves menuKeyEventMethod null, and the
                // menu key then goes on to normal window dispatch.
                if (!menuLookupDone) {
                    try {
                        menuKeyEventMethod = actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                    } catch (e: NoSuchMethodException) {
                    }
                    menuLookupDone = true
                }
                val method = menuKeyEventMethod
                if (method != null) {
                    try {
                        // If the call fails or returns null, handled stays false and the event
                        // goes on through the window.
                        val consumed = method.invoke(actionBar, event)
                        if (consumed != null) {
                            handled = consumed as Boolean
                        }
                    } catch (e: IllegalAccessException) {
                    } catch (e: InvocationTargetException) {
                    }
                }
                if (handled) {
                    return result
                }
            }
        }
        // Order: first the window's view tree, then the unhandled-key hook on the decor view, then
        // KeyEvent.dispatch with the activity as callback. result stays true when an earlier step
        // consumed the event.
        if (!window.superDispatchKeyEvent(event)) {
            val decorView = window.decorView
            if (!ViewKeyEvents.dispatchBeforeCallback(decorView, event)) {
                result = event.dispatch(callback, decorView?.keyDispatcherState, callback)
            }
        }
        return result
    }
    if (callback is Dialog) {
        // The listener set on the dialog is private, so it is read through a cached reflective
        // field. A failed lookup leaves it null and skips the listener.
        if (!keyListenerLookupDone) {
            try {
                onKeyListenerField = Dialog::class.java.getDeclaredField("mOnKeyListener")
                onKeyListenerField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
            }
            keyListenerLookupDone = true
        }
        val field = onKeyListenerField
        val listener: DialogInterface.OnKeyListener? = if (field != null) {
            try {
                field.get(callback) as DialogInterface.OnKeyListener?
            } catch (e: IllegalAccessException) {
                null
            }
        } else {
            null
        }
        // The dialog's key listener gets the first chance. If it returns true, the window is never
        // asked and the result is true.
        if (listener == null || !listener.onKey(callback, event.keyCode, event)) {
            val window = callback.window!!
            if (!window.superDispatchKeyEvent(event)) {
                val decorView = window.decorView
                if (!ViewKeyEvents.dispatchBeforeCallback(decorView, event)) {
                    result = event.dispatch(callback, decorView?.keyDispatcherState, callback)
                }
            }
        }
        return result
    }
    // For any other callback, && binds before ||: the view hook is tried only when a view is
    // given, and the component's own dispatch runs only if that hook declined.
    return view != null && ViewKeyEvents.dispatchBeforeCallback(view, event) || component.superDispatchKeyEvent(event)
}

/**
 * Integer division of [p] by [q], rounded according to [mode].
 */
fun divide(p: Int, q: Int, mode: RoundingMode): Int {
    // A zero divisor throws before any division.
    if (q == 0) {
        throw ArithmeticException("/ by zero")
    }
    // Kotlin division truncates toward zero, so the remainder has the sign of p. For example, -7 /
    // 2 gives quotient -3 and remainder -1.
    val quotient = p / q
    val remainder = p - q * quotient
    if (remainder == 0) {
        return quotient
    }
    // +1 when p and q have the same sign, -1 otherwise
    val signum = ((p xor q) shr 31) or 1
    // Decides whether to move the truncated quotient one step away from zero, in the direction
    // given by signum.
    val increment = when (mode) {
        RoundingMode.UNNECESSARY -> {
            if (remainder != 0) {
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            }
            false
        }
        RoundingMode.DOWN -> false
        // FLOOR moves only negative quotients. For divide(-7, 2, FLOOR): the quotient is -3,
        // signum is -1, so the result is -4.
        RoundingMode.FLOOR -> signum < 0
        RoundingMode.UP -> true
        RoundingMode.CEILING -> signum > 0
        RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
            val absRemainder = abs(remainder)
            // toHalf is the absolute remainder minus the distance left to the next multiple. It is
            // 0 on an exact tie and positive when past the midpoint.
            val toHalf = absRemainder - (abs(q) - absRemainder)
            if (toHalf == 0) {
                // Ties: HALF_UP rounds away from zero, and HALF_EVEN does so only for an odd
                // quotient. For divide(7, 2, HALF_EVEN): quotient 3, remainder 1, toHalf 0, and 3
                // is odd, so the result is 4.
                mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (quotient and 1) != 0)
            } else {
                toHalf > 0
            }
        }
        else -> throw AssertionError()
    }
    // An overflowing Int.MIN_VALUE / -1 gives MIN_VALUE with remainder 0, so it comes back from
    // the early return unchanged.
    return if (increment) quotient + signum else quotient
}

/**
 * Base-2 logarithm of [x], rounded according to [mode].
 */
fun log2(x: Int, mode: RoundingMode): Int {
    // Zero and negative inputs have no logarithm and are rejected whatever the mode.
    if (x <= 0) {
        throw IllegalArgumentException("x ($x) must be > 0")
    }
    when (mode) {
        RoundingMode.UNNECESSARY -> {
            // Only exact powers of two pass this check. They then fall through to the floor
            // formula, which is exact for them.
            if (!(x > 0 && (x and (x - 1)) == 0)) {
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            }
        }
        RoundingMode.DOWN, RoundingMode.FLOOR -> {
        }
        // The bit length of x - 1 gives the ceiling. For x = 5: nlz(4) is 29, so the result is 3.
        // For x = 4: nlz(3) is 30, so the result is 2. For x = 1 the result is 0.
        RoundingMode.UP, RoundingMode.CEILING -> return 32 - Integer.numberOfLeadingZeros(x - 1)
        RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
            // When x is above the midpoint shifted to x's bit length, the subtraction goes
            // negative and ushr 31 adds 1. For example, x = 3 rounds up to 2.
            val leadingZeros = Integer.numberOfLeadingZeros(x)
            // -1257966797 is 0xB504F333, i.e. sqrt(2) * 2^31 truncated: the midpoint between powers of two
            return 31 - leadingZeros + (((-1257966797 ushr leadingZeros) - x) ushr 31)
        }
        else -> throw AssertionError()
    }
    // The floor is the index of the highest set bit. For x = 5: nlz is 29, so the result is 2.
    return 31 - Integer.numberOfLeadingZeros(x)
}

/**
 * Always throws, so the caller never gets a normal return.
 */
fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

/**
 * Always throws IllegalStateException with the given message.
 */
fun throwIllegalState(message: String) {
    throw IllegalStateException(message)
}

/**
 * Throws the same exception type as throwIllegalState.
 */
fun throwStateError(message: String) {
    throw IllegalStateException(message)
}
