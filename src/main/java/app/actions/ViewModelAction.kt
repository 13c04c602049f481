/*
 * Dispatches many screen callbacks through one bound function reference. The kind picks a branch,
 * and the receiver is cast to that branch's view model. The branch checks the current state,
 * writes changes to a mutable state flow through compareAndSet retry loops, and often launches a
 * coroutine in viewModelScope for the request itself. Kinds 3 to 6 drive phone sign-in, 11 to 13
 * the profile, 14 the ride list, 15 to 20 ride planning, 21 to 23 the finished trip, and the rest
 * the trip safety screen. Guard flags such as busy, submittingRating and sharing are set before
 * each launch.
 */
package app.actions

import androidx.lifecycle.viewModelScope
import app.account.ProfileViewModel
import app.account.RefreshProfileAction
import app.account.SignOutAction
import app.auth.AuthViewModel
import app.auth.ResendCodeLambda
import app.auth.SendCodeLambda
import app.auth.VerifyCodeLambda
import app.map.view.DescribedPlace
import app.map.view.RidePlanViewModel
import app.map.view.RideStage
import app.map.view.RideEstimateJob
import app.ride2.RideViewModel
import app.ride3.LoadRatingJob
import app.ride3.SubmitRatingJob
import app.ride3.TripViewModel
import app.safety.ShareLinkLambda
import app.safety.TripSafetyViewModel
import auth.otp.PhoneNormalizer
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

// Bound function reference; [kind] selects which method of the receiver is run.
class ViewModelAction(
    arity: Int,
    receiver: Any?,
    owner: java.lang.Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), kotlin.jvm.functions.Function0<Any?> {

    /**
     * The receiver is cast to the type each kind expects. A receiver of another type throws
     * ClassCastException.
     */
    override fun invoke(): Any? {
        // Any kind not listed falls to the else branch, which casts the receiver to
        // TripSafetyViewModel and clears its error.
        return when (kind) {
            3 -> {
                val vm = receiver as AuthViewModel
                val state = vm.mutableState
                // current is a snapshot used only for the guards. Every write rereads the flow
                // inside its loop, so a guard and the write that follows can see different values.
                val current = state.value
                // busy is set before the send is launched, so a repeated tap returns here instead
                // of sending a second code.
                if (current.busy) return Unit
                // A null result takes the error branch and nothing is sent. Only a non-null number
                // is handed to SendCodeLambda.
                val normalized = PhoneNormalizer.normalize(current.phoneInput, vm.countryCode)
                if (normalized == null) {
                    // Each compare-and-set loop retries until the value is unchanged between its
                    // read and its write, so concurrent updates to other fields are kept.
                    while (true) {
                        val old = state.value
                        // The example in the message is countryCode followed by 971234567.
                        if (state.compareAndSet(old, old.copy(error = "Enter your phone number with the country code, e.g. " + vm.countryCode + "971234567."))) break
                    }
                } else {
                    while (true) {
                        val old = state.value
                        if (state.compareAndSet(old, old.copy(busy = true, error = null))) break
                    }
                    // The launched block gets the normalized number, not the raw phoneInput.
                    // Because it runs in viewModelScope, the send is cancelled when the view model
                    // is cleared.
                    vm.viewModelScope.launch { with(SendCodeLambda(vm, normalized)) { invoke() } }
                }
                Unit
            }
            4 -> {
                val vm = receiver as AuthViewModel
                val state = vm.mutableState
                val current = state.value
                // Without a number the code was sent to, there is nothing to verify, and the
                // action does nothing.
                val phone = current.codeSentTo ?: return Unit
                // Send, verify and resend all set the same busy flag, so any request in flight
                // blocks a second verify.
                if (current.busy) return Unit
                // Codes shorter than 4 characters, for example "123", are rejected before any
                // request.
                if (current.codeInput.length < 4) {
                    while (true) {
                        val old = state.value
                        if (state.compareAndSet(old, old.copy(error = "Enter the code from the SMS."))) break
                    }
                    return Unit
                }
                while (true) {
                    val old = state.value
                    if (state.compareAndSet(old, old.copy(busy = true, error = null))) break
                }
                // VerifyCodeLambda receives current, the snapshot taken before busy was set. Its
                // codeInput is therefore the one that passed the length check, even if the field
                // changes afterwards.
                vm.viewModelScope.launch { with(VerifyCodeLambda(vm, phone, current)) { invoke() } }
                Unit
            }
            5 -> {
                val vm = receiver as AuthViewModel
                val state = vm.mutableState
                // Unlike kinds 3, 4 and 6, this branch has no guard and always writes.
                while (true) {
                    val old = state.value
                    // This returns to phone entry by clearing the sent-to number, the entered
                    // code, devCode and the error. busy is left as it is.
                    if (state.compareAndSet(old, old.copy(codeSentTo = null, codeInput = "", devCode = null, error = null))) break
                }
                Unit
            }
            6 -> {
                val vm = receiver as AuthViewModel
                val state = vm.mutableState
                val current = state.value
                val phone = current.codeSentTo
                // A resend needs a number already sent to, no request in flight, and a countdown
                // of zero.
                if (phone == null || current.busy || current.resendInSeconds > 0) return Unit
                while (true) {
                    val old = state.value
                    if (state.compareAndSet(old, old.copy(busy = true, error = null))) break
                }
                // The resend goes to codeSentTo, the number the previous code went to, not to
                // whatever is in phoneInput now.
                vm.viewModelScope.launch { with(ResendCodeLambda(vm, phone)) { invoke() } }
                Unit
            }
            // Kinds 11 and 13 launch the same RefreshProfileAction. Every call starts a new
            // coroutine, and nothing here blocks repeats.
            11 -> {
                val vm = receiver as ProfileViewModel
                vm.viewModelScope.launch { RefreshProfileAction(vm)() }
                Unit
            }
            12 -> {
                val vm = receiver as ProfileViewModel
                // Sign-out runs in its own coroutine, and this branch returns before it finishes.
                vm.viewModelScope.launch { SignOutAction(vm)() }
                Unit
            }
            13 -> {
                val vm = receiver as ProfileViewModel
                vm.viewModelScope.launch { RefreshProfileAction(vm)() }
                Unit
            }
            // loadRides is called directly rather than launched from here.
            14 -> {
                (receiver as RideViewModel).loadRides()
                Unit
            }
            // Only requestLocation is called, and this branch changes no state itself.
            15 -> {
                (receiver as RidePlanViewModel).requestLocation()
                Unit
            }
            16 -> {
                val vm = receiver as RidePlanViewModel
                // Kinds 16 to 18 all call reset before they change the state. Clearing the pickup
                // keeps the destination, describe mode and stage as they were.
                vm.reset()
                val flow = vm.mutableState
                while (true) {
                    val f = flow.value
                    if (flow.compareAndSet(f, f.copy(pickup = null, message = null))) break
                }
                // After the field is cleared, the search reruns with the text still in the query
                // field.
                vm.search(flow.value.search.text, true)
                Unit
            }
            17 -> {
                val vm = receiver as RidePlanViewModel
                vm.reset()
                val flow = vm.mutableState
                while (true) {
                    val f = flow.value
                    // Clearing the destination also leaves describe mode.
                    if (flow.compareAndSet(f, f.copy(destination = null, describeDestination = false, message = null))) break
                }
                vm.search(flow.value.search.text, true)
                Unit
            }
            18 -> {
                val vm = receiver as RidePlanViewModel
                vm.reset()
                val flow = vm.mutableState
                // The text is trimmed once, outside the loop, so every retry reuses it. For
                // example, "  north gate " is stored as "north gate".
                val text = flow.value.describeText.trim()
                while (true) {
                    val f = flow.value
                    // Blank text after trimming leaves the destination null while describe mode
                    // stays on. Submitting then asks the user to describe the destination.
                    val description = if (text.isEmpty()) null else text
                    // A non-blank description replaces any destination picked earlier. Describe
                    // mode is switched on even when the text is blank.
                    if (flow.compareAndSet(f, f.copy(destination = if (description != null) DescribedPlace(description) else null, describeDestination = true, message = null))) break
                }
                Unit
            }
            19 -> {
                val vm = receiver as RidePlanViewModel
                val flow = vm.mutableState
                val value = flow.value
                // value is one snapshot that all the stage 0 and stage 1 checks read, while each
                // write rereads the flow.
                val pickup = value.pickup
                // Stage 0 needs a pickup. Stage 1 validates the destination and starts the submit.
                // Stage 2 does nothing.
                when (value.stage.ordinal) {
                    0 -> {
                        if (pickup == null) {
                            while (true) {
                                val f = flow.value
                                if (flow.compareAndSet(f, f.copy(message = "Choose where the rider should pick you up."))) break
                            }
                            return Unit
                        }
                        while (true) {
                            val f = flow.value
                            // Moving on changes only the stage. The pickup, destination and any
                            // message are carried over.
                            if (flow.compareAndSet(f, f.copy(stage = RideStage.DESTINATION))) break
                        }
                        // Entering the destination stage starts a fresh search with an empty
                        // query.
                        vm.search("", true)
                    }
                    1 -> {
                        val destination = value.destination
                        // If the destination's location() is null, for example, distance stays
                        // null and the closeness check cannot block.
                        val pickupPoint = pickup?.location()
                        val distance: Double? = if (pickupPoint != null && destination != null) {
                            val destinationPoint = destination.location()
                            if (destinationPoint != null) pickupPoint.distanceTo(destinationPoint) else null
                        } else {
                            null
                        }
                        // If either point has no location, the distance is null and counts as
                        // Double.MAX_VALUE, so it never blocks. 49.9 m is too close, while exactly
                        // 50.0 m passes.
                        val tooClose = (distance ?: Double.MAX_VALUE) < 50.0
                        // The checks run in this order and each stops at its own message: missing
                        // described destination, missing destination, a description that is too
                        // short, then too close.
                        if (destination == null && value.describeDestination) {
                            while (true) {
                                val f = flow.value
                                if (flow.compareAndSet(f, f.copy(message = "Describe where you're going."))) break
                            }
                            return Unit
                        }
                        if (destination == null) {
                            while (true) {
                                val f = flow.value
                                if (flow.compareAndSet(f, f.copy(message = "Choose where you're going."))) break
                            }
                            return Unit
                        }
                        // A description shorter than 3 characters after trimming, for example
                        // "ab", is rejected.
                        if (destination is DescribedPlace && destination.text.trim().length < 3) {
                            while (true) {
                                val f = flow.value
                                if (flow.compareAndSet(f, f.copy(message = "Add a few more words so the rider knows where you're going."))) break
                            }
                            return Unit
                        }
                        if (tooClose) {
                            while (true) {
                                val f = flow.value
                                if (flow.compareAndSet(f, f.copy(message = "Pickup and destination are too close together (under 50 m)."))) break
                            }
                            return Unit
                        }
                        while (true) {
                            val f = flow.value
                            // The stage moves to REVIEW and the old estimate is cleared before the
                            // job starts. If either place then has no location, the stage stays
                            // REVIEW and no job is launched.
                            if (flow.compareAndSet(f, f.copy(stage = RideStage.REVIEW, message = null, estimate = null))) break
                        }
                        // The flow is reread after the write, so the estimate uses the places as
                        // stored now rather than those in the earlier snapshot.
                        val latest = flow.value
                        val from = latest.pickup?.location() ?: return Unit
                        val to = latest.destination?.location() ?: return Unit
                        // RideEstimateJob is the launched block and receives the two resolved
                        // points.
                        vm.viewModelScope.launch(block = RideEstimateJob(vm, from, to))
                    }
                    // An ordinal above 2 would reach the else branch and throw
                    // NoWhenBranchMatchedException.
                    2 -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            20 -> {
                (receiver as RidePlanViewModel).clearSearch()
                Unit
            }
            21 -> {
                val vm = receiver as TripViewModel
                // Without a ride id, no rating is loaded.
                val rideId = vm.rideId ?: return Unit
                // Each call launches a new load, and nothing here prevents a second one.
                vm.viewModelScope.launch(block = LoadRatingJob(vm, rideId))
                Unit
            }
            22 -> {
                // Only cancelError is cleared. The rest of the trip state is copied as it is.
                val flow = (receiver as TripViewModel).mutableState
                while (true) {
                    val f = flow.value
                    if (flow.compareAndSet(f, f.copy(cancelError = null))) break
                }
                Unit
            }
            23 -> {
                val vm = receiver as TripViewModel
                // A trip without a ride id returns here, before the star check, so no error is
                // shown.
                val rideId = vm.rideId ?: return Unit
                val flow = vm.mutableState
                val ride = flow.value
                val state = ride.postTrip
                // Nothing is sent while a rating is being submitted or after one has been
                // recorded.
                if (state.submittingRating || state.rated) return Unit
                // Zero stars means none has been chosen. The user is asked for 1 to 5.
                if (state.stars == 0) {
                    while (true) {
                        val u = flow.value
                        if (flow.compareAndSet(u, u.copy(postTrip = u.postTrip.copy(error = "Choose 1 to 5 stars.")))) break
                    }
                    return Unit
                }
                while (true) {
                    val u = flow.value
                    if (flow.compareAndSet(u, u.copy(postTrip = u.postTrip.copy(submittingRating = true, error = null)))) break
                }
                // The job receives the postTrip snapshot read before submittingRating was set,
                // which holds the chosen stars.
                vm.viewModelScope.launch(block = SubmitRatingJob(vm, rideId, state))
                Unit
            }
            24 -> {
                val vm = receiver as TripSafetyViewModel
                val rideId = vm.rideId ?: return Unit
                val state = vm.mutableState
                // Only one share request runs at a time. sharing is set before the launch.
                if (state.value.sharing) return Unit
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(current, current.copy(sharing = true, shareError = null))) break
                }
                // ShareLinkLambda is the launched block and receives this ride id.
                vm.viewModelScope.launch(block = ShareLinkLambda(vm, rideId))
                Unit
            }
            // Kind 25 and the else branch behave the same way, calling clearError on the safety
            // view model.
            25 -> {
                (receiver as TripSafetyViewModel).clearError()
                Unit
            }
            else -> {
                (receiver as TripSafetyViewModel).clearError()
                Unit
            }
        }
    }
}
