/*
 * Routes a single-argument function reference to one of many handlers chosen by kind, casting both
 * the argument and the bound receiver to the types that handler expects. The focus and key
 * handlers work against the receiver's focus and text-input state. createClient builds a client
 * from the receiver's configuration. The remaining handlers make bounded edits to the auth,
 * profile, ride-planning and trip state flows. Each handler that launches work in viewModelScope
 * first checks for a call already in flight, either through a busy flag in state or through an
 * active job, so a repeated tap does nothing.
 */
package app.actions

import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.lifecycle.viewModelScope
import app.account.NeedsProfileState
import app.account.ProfileViewModel
import app.auth.AuthViewModel
import auth.GeoPoint
import app.map.view.DescribedPlace
import app.map.view.DirectoryPlace
import app.map.view.MapPin
import app.map.view.MapRequest
import app.map.view.RideMode
import app.map.view.RidePlanViewModel
import app.map.view.RideStage
import app.model.CancelReason
import app.model.PlaceSuggestion
import app.model.RatingTag
import app.ride3.TripViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import java.util.concurrent.TimeUnit

/**
 * kind is fixed at construction and selects the handler on every invoke. The other constructor
 * values go unchanged to FunctionReferenceImpl, whose receiver is the object each handler casts
 * and acts on.
 */
internal class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags,
), kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * Values 0 through 21 pick a named handler, and any other kind falls through to
     * onCommentChanged. An argument of the wrong type surfaces as a ClassCastException from the
     * cast. Case 20 accepts any Number and truncates it to Int, so 4.9 becomes 4 before clamping.
     */
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> addListener(p0 as Function0<*>)
        1 -> onMoveFocusInternal(p0 as h0.c_2)
        2 -> onFailure(p0 as Throwable)
        3 -> onPreviewKeyEvent(p0 as s0.b_2)
        4 -> createClient(p0 as K5.O_2?)
        5 -> onPhoneChange(p0 as String)
        6 -> onCodeChange(p0 as String)
        7 -> onFocusWithoutFocusedChild(p0 as h0.c_2)
        8 -> onActiveFocusWithoutFocusedChild(p0 as h0.c_2)
        9 -> submitName(p0 as String)
        10 -> onPickupChanged(p0 as String)
        11 -> onDestinationChanged(p0 as String)
        12 -> setQuery(p0 as String)
        13 -> selectSuggestion(p0 as PlaceSuggestion)
        14 -> {
            // this handler accepts no argument: null is rejected and any object fails the cast
            if (p0 == null) throw NullPointerException("p0")
            throw ClassCastException()
        }
        15 -> openMapPicker(p0 as RideMode)
        16 -> onNoteChanged(p0 as String)
        17 -> onMapPicked(p0 as GeoPoint)
        18 -> cancel(p0 as CancelReason)
        19 -> sendAcknowledge(p0 as Boolean)
        20 -> onStarsChanged((p0 as Number).toInt())
        21 -> onTagToggled(p0 as RatingTag)
        else -> onCommentChanged(p0 as String)
    }

    private fun addListener(listener: Function0<*>) {
        val listeners = (this.receiver as B0.E_2).z0
        if (!listeners.i(listener)) {
            listeners.b(listener)
        }
    }

    private fun onMoveFocusInternal(direction: h0.c_2): Boolean {
        val directionValue = direction.a
        val owner = this.receiver as B0.E_2
        // Directions 7 and 8 return false before any conversion or focus search happens.
        if (h0.c_2.a(directionValue, 7) || h0.c_2.a(directionValue, 8)) {
            return false
        }
        // Any other direction that has no Android focus constant throws instead of returning
        // false.
        val androidDirection = h0.f_2.u(directionValue) ?: throw IllegalStateException("Invalid focus direction")
        val focusRect = owner.v()?.let { j0.J_2.z(it) }
        val finder = FocusFinder.getInstance()
        // With no focus rectangle, the search starts from the currently focused view. Otherwise it
        // starts from the rectangle, which is also passed on to the final focus request.
        val next = if (focusRect == null) {
            finder.findNextFocus(owner, owner.findFocus(), androidDirection)
        } else {
            finder.findNextFocusFromRect(owner, focusRect, androidDirection)
        }
        // Returns false when FocusFinder finds no candidate. Otherwise the result of h0.f_2.r for
        // the candidate is returned.
        return if (next != null) h0.f_2.r(next, androidDirection, focusRect) else false
    }

    private fun onFailure(cause: Throwable) {
        (this.receiver as D6.v0_2).l(cause)
    }

    /**
     * A key-down carrying a printable character becomes a text commit. Any other event is looked
     * up as an editing command. Returns true only when one of these two paths handled the event.
     */
    private fun onPreviewKeyEvent(keyEvent: s0.b_2): Boolean {
        val nativeEvent = keyEvent.a
        val input = this.receiver as F.s0_2
        var handled = false
        // control characters never insert text
        val commit = if (nativeEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(nativeEvent.unicodeChar)) {
            val deadKeys = input.i
            val unicodeChar = nativeEvent.unicodeChar
            val codePoint: Int?
            if ((unicodeChar and Int.MIN_VALUE) != 0) {
                // the high bit marks a dead key whose accent combines with the next character
                deadKeys.a = unicodeChar and Int.MAX_VALUE
                // A dead key commits nothing on its own, so no CommitTextCommand is built for it.
                codePoint = null
            } else {
                val pendingAccent = deadKeys.a
                if (pendingAccent != null) {
                    deadKeys.a = null
                    // A pending accent followed by a letter yields the combined character. If
                    // getDeadChar finds no combination it returns 0, and then the plain character
                    // is committed and the accent is dropped.
                    codePoint = KeyCharacterMap.getDeadChar(pendingAccent, unicodeChar).takeIf { it != 0 } ?: unicodeChar
                } else {
                    codePoint = unicodeChar
                }
            }
            // newCursorPosition 1 places the cursor after the inserted code point.
            if (codePoint != null) CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1) else null
        } else {
            null
        }
        val lineState = input.f
        val editable = input.d
        if (commit != null) {
            // In a non-editable field the typed character is dropped and handled stays false.
            if (editable) {
                input.a(x3.d_2.j0(commit))
                lineState.a = null
                handled = true
            }
        } else if (n.v_2.e(s0.c_2.a0(nativeEvent), 2)) {
            val command = input.j.c(nativeEvent)
            // Commands whose a() check is true run only in editable fields. All other commands run
            // regardless of editability.
            if (command != null && (!command.a() || editable)) {
                // consumed starts true and is handed to the action, which may clear it. Its final
                // value becomes the return value.
                val consumed = Ref.BooleanRef()
                consumed.element = true
                val action = F.r0_2(command, input, consumed)
                val layout = input.a.d()
                val value = input.c
                val offsetMapping = input.g
                val edit = J.S_2(value, offsetMapping, layout, lineState)
                val text = edit.g
                action.invoke(edit)
                // The new value is emitted only when the edited text differs from the original, or
                // when the J0.K.a comparison of edit.f against value.b fails.
                if (!J0.K.a(edit.f, value.b) || text != value.a) {
                    input.k.invoke(P0.z_2.a(value, text, edit.f, 4))
                }
                input.h?.f = true
                handled = consumed.element
            }
        }
        return handled
    }

    /**
     * Builds on a fresh builder taken from the V6.v_2 held in I5.h_2.r. The receiver's
     * configuration callback runs next, and the per-call timeouts are applied last, so they
     * override whatever the callback set.
     */
    private fun createClient(timeouts: K5.O_2?): V6.v_2 {
        val config = (this.receiver as I5.h_2).m
        val builder = (I5.h_2.r.value as V6.v_2).a()
        builder.a = V6.m_2()
        config.a.invoke(builder)
        // A null timeouts object, or a null field inside it, leaves the configured value
        // untouched.
        if (timeouts != null) {
            val connectTimeout = timeouts.b
            if (connectTimeout != null) {
                val millis = connectTimeout.toLong()
                // Long.MAX_VALUE stands for no timeout, which the builder takes as 0
                builder.v = W6.c_2.b(if (millis == Long.MAX_VALUE) 0L else millis, TimeUnit.MILLISECONDS)
            }
            val socketTimeout = timeouts.c
            if (socketTimeout != null) {
                val millis = socketTimeout.toLong()
                // The socket timeout is written to both w and x with the same mapping. For
                // example, 30000 ms sets both to 30000, while Long.MAX_VALUE sets both to 0.
                builder.w = W6.c_2.b(if (millis == Long.MAX_VALUE) 0L else millis, TimeUnit.MILLISECONDS)
                builder.x = W6.c_2.b(if (millis != Long.MAX_VALUE) millis else 0L, TimeUnit.MILLISECONDS)
            }
        }
        return V6.v_2(builder)
    }

    private fun onPhoneChange(value: String) {
        val viewModel = this.receiver as AuthViewModel
        // Input over 20 characters is cut rather than rejected, and no other filtering happens.
        viewModel.mutableState.update { it.copy(phoneInput = value.take(20)) }
    }

    private fun onCodeChange(value: String) {
        val viewModel = this.receiver as AuthViewModel
        viewModel.mutableState.update { current ->
            current.copy(codeInput = value.filter { it.isDigit() }.take(8))
        }
    }

    /**
     * If the embedded view neither is focused nor holds focus, this tries to move focus into it in
     * the given direction, using the rectangle from Y0.j.b. It returns h0.r_2.c only when that
     * move succeeds, and h0.r_2.b in every other case.
     */
    private fun onFocusWithoutFocusedChild(focusDirection: h0.c_2): h0.r_2 {
        val value = focusDirection.a
        val holder = this.receiver as Y0.o_2
        val view = Y0.j.c(holder)
        return if (!view.isFocused && !view.hasFocus()) {
            val focusOwner = (A0.o_2.g(holder) as B0.E_2).focusOwner
            val ownerView = A0.o_2.g(holder) as View
            if (h0.f_2.r(view, h0.f_2.u(value), Y0.j.b(focusOwner, ownerView, view))) h0.r_2.b else h0.r_2.c
        } else {
            h0.r_2.b
        }
    }

    /**
     * When the view holds focus, this searches for the next target starting from the focused
     * child, or from the focus rectangle when there is no focused child. Focus moves to that
     * target (returning h0.r_2.c) only if Y0.j.a accepts the pair. Otherwise the host view takes
     * focus back.
     */
    private fun onActiveFocusWithoutFocusedChild(direction: h0.c_2): h0.r_2 {
        val value = direction.a
        val holder = this.receiver as Y0.o_2
        val view = Y0.j.c(holder)
        if (!view.hasFocus()) return h0.r_2.b
        val focusOwner = (A0.o_2.g(holder) as B0.E_2).focusOwner
        val ownerView = A0.o_2.g(holder) as View
        // A view that is not a ViewGroup has no children to search, so focus goes straight to the
        // host view.
        if (view !is ViewGroup) {
            check(ownerView.requestFocus()) { "host view did not take focus" }
            return h0.r_2.b
        }
        val focusRect = Y0.j.b(focusOwner, ownerView, view)
        // An unmappable direction falls back to FOCUS_DOWN here, unlike onMoveFocusInternal, which
        // throws.
        val androidDirection = h0.f_2.u(value) ?: View.FOCUS_DOWN
        // Use focus finder to look for the best candidate to receive focus in 2D space.
        val finder = FocusFinder.getInstance()
        val focusedChild = holder.w
        val nextFocus = if (focusedChild != null) {
            finder.findNextFocus(ownerView as ViewGroup, focusedChild, androidDirection)
        } else {
            finder.findNextFocusFromRect(ownerView as ViewGroup, focusRect, androidDirection)
        }
        return if (nextFocus != null && Y0.j.a(view, nextFocus)) {
            nextFocus.requestFocus(androidDirection, focusRect)
            h0.r_2.c
        } else {
            check(ownerView.requestFocus()) { "host view did not take focus" }
            h0.r_2.b
        }
    }

    private fun submitName(value: String) {
        val viewModel = this.receiver as ProfileViewModel
        val name = value.trim()
        val state = viewModel.state
        // Acts only while the state is NeedsProfileState and no save is running.
        val ui = state.value as? NeedsProfileState
        if (ui != null) {
            val saving = ui.saving
            if (!saving) {
                val length = name.length
                // Length is measured after trimming, so "  A " (1 character) gets the error while
                // "Al" passes. The error state keeps the saving value, which is false on this
                // path.
                if (length in 2..64) {
                    // saving is set before the launch, so a second submit during the save is
                    // ignored.
                    state.value = NeedsProfileState(true, null)
                    viewModel.viewModelScope.launch { viewModel.saveName(name) }
                } else {
                    state.value = NeedsProfileState(saving, "Enter your name (2 to 64 characters).")
                }
            }
        }
    }

    private fun onPickupChanged(pickup: String) {
        val viewModel = this.receiver as RidePlanViewModel
        viewModel.goBack()
        // goBack runs before every query edit, and the query is cut to 160 characters.
        viewModel.stateFlow.update { it.copy(pickupQuery = pickup.take(160)) }
    }

    private fun onDestinationChanged(destination: String) {
        val viewModel = this.receiver as RidePlanViewModel
        viewModel.goBack()
        viewModel.stateFlow.update { it.copy(destinationQuery = destination.take(160)) }
    }

    private fun setQuery(query: String) {
        val viewModel = this.receiver as RidePlanViewModel
        // The query is capped at 60 characters, shorter than the 160 used for the pickup and
        // destination fields.
        viewModel.search(query.take(60), false)
    }

    private fun selectSuggestion(suggestion: PlaceSuggestion) {
        val viewModel = this.receiver as RidePlanViewModel
        viewModel.goBack()
        val place = DirectoryPlace(suggestion)
        viewModel.stateFlow.update {
            // The PICKUP stage fills pickup. Every other stage fills destination and also clears
            // noteMode.
            when (it.stage) {
                RideStage.PICKUP -> it.copy(pickup = place, error = null)
                else -> it.copy(destination = place, noteMode = false, error = null)
            }
        }
    }

    private fun openMapPicker(mode: RideMode) {
        val viewModel = this.receiver as RidePlanViewModel
        val job = viewModel.locateJob
        // While a locate job is still active the call does nothing, so repeated taps start at most
        // one job.
        if (job == null || !job.isActive) {
            val stateFlow = viewModel.stateFlow
            val state = stateFlow.value
            val point = when (mode) {
                RideMode.PICKUP -> state.pickup?.point()
                // The destination picker centres on the destination if one is set, and on the
                // pickup otherwise.
                RideMode.DESTINATION -> state.destination?.point() ?: state.pickup?.point()
            }
            if (point != null) {
                stateFlow.update { it.copy(mapRequest = MapRequest(mode, point), error = null) }
            } else {
                // With no point to show, locating is set and locateFor(mode) is launched instead
                // of opening the map.
                stateFlow.update { it.copy(locating = true, error = null) }
                viewModel.locateJob = viewModel.viewModelScope.launch { viewModel.locateFor(mode) }
            }
        }
    }

    private fun onNoteChanged(text: String) {
        val viewModel = this.receiver as RidePlanViewModel
        viewModel.goBack()
        val note = text.take(160)
        viewModel.stateFlow.update {
            // A blank note clears the destination. Otherwise the destination becomes a
            // DescribedPlace built from the trimmed text, while note keeps the capped but
            // untrimmed text. For example, "  gate 3 " gives a destination of "gate 3" and a note
            // of "  gate 3 ".
            val described = note.trim().ifEmpty { null }
            it.copy(destination = if (described != null) DescribedPlace(described) else null, note = note)
        }
    }

    private fun onMapPicked(point: GeoPoint) {
        val viewModel = this.receiver as RidePlanViewModel
        val stateFlow = viewModel.stateFlow
        // A pick with no pending mapRequest is ignored, and goBack is not called.
        val request = stateFlow.value.mapRequest ?: return
        viewModel.goBack()
        val pin = MapPin(point, null)
        val mode = request.mode
        stateFlow.update {
            when (mode) {
                RideMode.PICKUP -> it.copy(pickup = pin, mapRequest = null, error = null)
                RideMode.DESTINATION -> it.copy(destination = pin, noteMode = false, mapRequest = null, error = null)
            }
        }
        // resolveTarget is called only after the pin is stored and mapRequest is cleared.
        viewModel.resolveTarget(mode)
    }

    private fun cancel(reason: CancelReason) {
        val viewModel = this.receiver as TripViewModel
        // Without rideId there is no ride to act on, so nothing happens.
        val rideId = viewModel.rideId
        if (rideId != null) {
            val state = viewModel.state
            // cancelling is set before the launch, so a second cancel for the same ride is ignored
            // while one is pending.
            if (!state.value.cancelling) {
                state.update { it.copy(cancelling = true, error = null) }
                viewModel.viewModelScope.launch { viewModel.cancelRide(rideId, reason) }
            }
        }
    }

    private fun sendAcknowledge(ok: Boolean) {
        val viewModel = this.receiver as TripViewModel
        val rideId = viewModel.rideId
        if (rideId != null) {
            val state = viewModel.state
            // The acknowledgement is blocked while one is being sent and once tripOk is non-null.
            if (!state.value.postTrip.sendingAck && state.value.postTrip.tripOk == null) {
                state.update { it.copy(postTrip = it.postTrip.copy(sendingAck = true, error = null)) }
                viewModel.viewModelScope.launch { viewModel.acknowledgeRide(rideId, ok) }
            }
        }
    }

    private fun onStarsChanged(value: Int) {
        val state = (this.receiver as TripViewModel).state
        // Out-of-range values are clamped, so 0 becomes 1 and 9 becomes 5. Any earlier post-trip
        // error is cleared.
        state.update { it.copy(postTrip = it.postTrip.copy(stars = value.coerceIn(1, 5), error = null)) }
    }

    private fun onTagToggled(tag: RatingTag) {
        val viewModel = this.receiver as TripViewModel
        viewModel.state.update {
            val postTrip = it.postTrip
            var tags = postTrip.tags
            // Tapping a selected tag removes it. A new tag is added only while fewer than 5 are
            // selected, so tapping an unselected tag when 5 are already chosen leaves the set
            // unchanged.
            if (tags.contains(tag)) {
                tags = tags - tag
            } else if (tags.size < 5) {
                tags = tags + tag
            }
            it.copy(postTrip = postTrip.copy(tags = tags))
        }
    }

    private fun onCommentChanged(comment: String) {
        val viewModel = this.receiver as TripViewModel
        // Comments are cut at 500 characters. Unlike the star change, this edit leaves error
        // untouched.
        viewModel.state.update { it.copy(postTrip = it.postTrip.copy(comment = comment.take(500))) }
    }
}
