package app.actions

import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.lifecycle.viewModelScope
import app.account.ProfileViewModel
import app.account.RefreshProfileAction
import app.account.SignOutAction
import app.auth.AuthViewModel
import app.auth.ResendCodeLambda
import app.auth.SendCodeLambda
import app.auth.VerifyCodeLambda
import app.capture.ContentCaptureApi29
import app.capture.ContentCaptureApi30
import app.capture.ContentCaptureSessionHolder
import app.dispatch.DelegatingNode
import app.dispatch.NodeChainUtils
import app.host.ActionHost
import app.map.view.DescribedPlace
import app.map.view.RidePlanViewModel
import app.map.view.RideStage
import app.map.view.SubmitRideJob
import app.node.NodeLink
import app.ride.throwStateError
import app.ride2.RideViewModel
import app.ride3.LoadRatingJob
import app.ride3.SubmitRatingJob
import app.ride3.TripViewModel
import app.safety.ShareLinkLambda
import app.safety.TripSafetyViewModel
import app.stack.NodeStack
import auth.otp.PhoneNormalizer
import focus.FocusEventNode
import focus.FocusStateValue
import focus.FocusTargetNode
import focus.FocusTransactionScope
import focus.FocusTransactions
import focus.NodeProvider
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

// Bound function reference; [kind] selects which method of the receiver is run.
class ActionFunction(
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
        return when (kind) {
            0 -> {
                val view = receiver as View
                val sdk = Build.VERSION.SDK_INT
                // Content capture is enabled from API 30, but a session is looked up from API 29.
                // Below 29, or when no session exists, null is returned.
                if (sdk >= 30) ContentCaptureApi30.enable(view, 1)
                if (sdk >= 29) {
                    val session: ContentCaptureSession? = ContentCaptureApi29.sessionFor(view)
                    if (session != null) return ContentCaptureSessionHolder(session, view)
                }
                null
            }
            1 -> {
                val view = receiver as ComposeHostView
                // clearFocus is called only when this view or a descendant holds focus.
                if (view.isFocused || view.hasFocus()) view.clearFocus()
                Unit
            }
            2 -> (receiver as ComposeHostView).syncFocus()
            3 -> {
                val vm = receiver as AuthViewModel
                val state = vm.mutableState
                val current = state.value
                // busy is set before the send is launched, so a repeated tap returns here instead
                // of sending a second code.
                if (current.busy) return Unit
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
                vm.viewModelScope.launch { with(VerifyCodeLambda(vm, phone, current)) { invoke() } }
                Unit
            }
            5 -> {
                val vm = receiver as AuthViewModel
                val state = vm.mutableState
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
                vm.viewModelScope.launch { with(ResendCodeLambda(vm, phone)) { invoke() } }
                Unit
            }
            7 -> {
                (receiver as ActionHost).perform()
                Unit
            }
            8 -> {
                (receiver as ActionHost).perform()
                Unit
            }
            9 -> {
                // Applies the pending focus property, event and target invalidations
                val trx = receiver as FocusTransactionScope
                val properties = trx.propertiesNodes
                val propertyValues = properties.elements
                val propertyMetadata = properties.metadata
                // With a metadata array of size 3, the last group index is 1, so groups 0 and 1
                // are read. An array shorter than 2 skips the loop entirely.
                val propertyLast = propertyMetadata.size - 2
                val nodes = trx.focusTargetNodes
                if (propertyLast >= 0) {
                    var propertyBase = 0
                    while (true) {
                        var word = propertyMetadata[propertyBase]
                        // Each 64-bit metadata word covers a group of eight slots, one byte per
                        // slot. The group is skipped only when every byte has its top bit set and
                        // its low bit clear, so no byte in it can mark an occupied slot.
                        if ((((word and (word.inv() shl 7)) and -9187201950435737472L) != -9187201950435737472L)) {
                            var slot = 0
                            // The final group is scanned for seven slots and every earlier group
                            // for eight. When propertyBase equals propertyLast, (0).inv() ushr 31
                            // is 1, giving 7. Any earlier base makes the difference negative, its
                            // inverse non-negative, and the shift 0, giving 8.
                            val slots = 8 - ((propertyBase - propertyLast).inv() ushr 31)
                            while (slot < slots) {
                                val bits = (word and 255L)
                                // A byte below 128 (top bit clear) marks an occupied slot. Its
                                // element sits at index base * 8 + slot, so base 1, slot 2 reads
                                // element 10.
                                if (bits < 128L) {
                                    val provider = propertyValues[(propertyBase shl 3) + slot] as NodeProvider
                                    val link = (provider as NodeLink).self
                                    if (link.isAttached) {
                                        var node: NodeLink? = link
                                        var nodeStack: NodeStack? = null
                                        while (node != null) {
                                            if (node is FocusTargetNode) {
                                                nodes.add(node)
                                            } else if ((node.kindSet and 1024) != 0 && node is DelegatingNode) {
                                                var sibling: NodeLink? = node.delegate
                                                var count = 0
                                                while (sibling != null) {
                                                    if ((sibling.kindSet and 1024) != 0) {
                                                        count++
                                                        if (count == 1) {
                                                            node = sibling
                                                        } else {
                                                            if (nodeStack == null) {
                                                                nodeStack = NodeStack(arrayOfNulls<NodeLink>(16))
                                                            }
                                                            if (node != null) {
                                                                nodeStack.push(node)
                                                                node = null
                                                            }
                                                            nodeStack.push(sibling)
                                                        }
                                                    }
                                                    sibling = sibling.child
                                                }
                                                // With a single match, node now holds that delegate,
                                                // so the loop checks it again instead of popping.
                                                if (count == 1) continue
                                            }
                                            // When no stack was ever created, popOrNull ends the
                                            // walk after this node.
                                            node = NodeChainUtils.popOrNull(nodeStack)
                                        }
                                        val root = (provider as NodeLink).self
                                        // The descendant walk requires an attached node and throws
                                        // otherwise, even though attachment was checked just
                                        // above.
                                        if (!root.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val childStack = NodeStack(arrayOfNulls<NodeLink>(16))
                                        val stackRoot = root.child
                                        if (stackRoot == null) NodeChainUtils.pushChildren(childStack, root) else childStack.push(stackRoot)
                                        while (childStack.isNotEmpty()) {
                                            val stackNode = childStack.removeAt(childStack.size - 1) as NodeLink
                                            // When bit 1024 is missing from the aggregate, this
                                            // node's own chain is not searched and only its
                                            // children are queued.
                                            if ((stackNode.aggregateChildKindSet and 1024) == 0) {
                                                NodeChainUtils.pushChildren(childStack, stackNode)
                                                continue
                                            }
                                            var child: NodeLink? = stackNode
                                            while (child != null) {
                                                if ((child.kindSet and 1024) != 0) {
                                                    var stack: NodeStack? = null
                                                    while (child != null) {
                                                        if (child is FocusTargetNode) {
                                                            nodes.add(child)
                                                        } else if ((child.kindSet and 1024) != 0 && child is DelegatingNode) {
                                                            var sibling: NodeLink? = child.delegate
                                                            var count = 0
                                                            while (sibling != null) {
                                                                if ((sibling.kindSet and 1024) != 0) {
                                                                    count++
                                                                    if (count == 1) {
                                                                        child = sibling
                                                                    } else {
                                                                        if (stack == null) {
                                                                            stack = NodeStack(arrayOfNulls<NodeLink>(16))
                                                                        }
                                                                        if (child != null) {
                                                                            stack.push(child)
                                                                            child = null
                                                                        }
                                                                        stack.push(sibling)
                                                                    }
                                                                }
                                                                sibling = sibling.child
                                                            }
                                                            if (count == 1) continue
                                                        }
                                                        child = NodeChainUtils.popOrNull(stack)
                                                    }
                                                    // Only the first node in a chain whose kindSet has
                                                    // bit 1024 is visited, together with its delegates.
                                                    // The nodes further down that chain are not visited.
                                                    break
                                                }
                                                child = child.child
                                            }
                                        }
                                    }
                                }
                                word = word shr 8
                                slot++
                            }
                            // Only the last group has fewer than eight slots, so this leaves the
                            // scan once the last group has been read.
                            if (slots != 8) break
                        }
                        if (propertyBase == propertyLast) break
                        propertyBase += 1
                    }
                }
                properties.clear()
                val events = trx.focusEventNodes
                val eventValues = events.elements
                val eventMetadata = events.metadata
                val eventLast = eventMetadata.size - 2
                val changed = trx.changedTargets
                if (eventLast >= 0) {
                    var eventBase = 0
                    while (true) {
                        var word = eventMetadata[eventBase]
                        if ((((word and (word.inv() shl 7)) and -9187201950435737472L) != -9187201950435737472L)) {
                            var slot = 0
                            val slots = 8 - ((eventBase - eventLast).inv() ushr 31)
                            while (slot < slots) {
                                val bits = (word and 255L)
                                if (bits < 128L) {
                                    val eventNode = eventValues[(eventBase shl 3) + slot] as FocusEventNode
                                    val link = (eventNode as NodeLink).self
                                    // A detached event node is set to Inactive without searching
                                    // for targets.
                                    if (!link.isAttached) {
                                        eventNode.updateFocusState(FocusStateValue.Inactive)
                                    } else {
                                        var target: FocusTargetNode? = null
                                        var observedTargetCount = 0
                                        var hasTargets = false
                                        var nodeStack: NodeStack? = null
                                        var node: NodeLink? = link
                                        while (node != null) {
                                            if (node is FocusTargetNode) {
                                                // observedTargetCount becomes 1 only when a second
                                                // target is found, so it flags more than one target
                                                // rather than counting them.
                                                if (target != null) observedTargetCount = 1
                                                // A target that will be invalidated in the third
                                                // pass is recorded in changed. That pass then
                                                // refreshes this event node even if the target's
                                                // state stays the same.
                                                if (nodes.contains(node)) {
                                                    changed.add(node)
                                                    hasTargets = true
                                                }
                                                target = node
                                            } else if ((node.kindSet and 1024) != 0 && node is DelegatingNode) {
                                                var sibling: NodeLink? = node.delegate
                                                var count = 0
                                                while (sibling != null) {
                                                    if ((sibling.kindSet and 1024) != 0) {
                                                        count++
                                                        if (count == 1) {
                                                            node = sibling
                                                        } else {
                                                            if (nodeStack == null) {
                                                                nodeStack = NodeStack(arrayOfNulls<NodeLink>(16))
                                                            }
                                                            if (node != null) {
                                                                nodeStack.push(node)
                                                                node = null
                                                            }
                                                            nodeStack.push(sibling)
                                                        }
                                                    }
                                                    sibling = sibling.child
                                                }
                                                if (count == 1) continue
                                            }
                                            node = NodeChainUtils.popOrNull(nodeStack)
                                        }
                                        val root = (eventNode as NodeLink).self
                                        if (!root.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val childStack = NodeStack(arrayOfNulls<NodeLink>(16))
                                        val stackRoot = root.child
                                        if (stackRoot == null) NodeChainUtils.pushChildren(childStack, root) else childStack.push(stackRoot)
                                        while (childStack.isNotEmpty()) {
                                            val stackNode = childStack.removeAt(childStack.size - 1) as NodeLink
                                            if ((stackNode.aggregateChildKindSet and 1024) == 0) {
                                                NodeChainUtils.pushChildren(childStack, stackNode)
                                                continue
                                            }
                                            var child: NodeLink? = stackNode
                                            while (child != null) {
                                                if ((child.kindSet and 1024) != 0) {
                                                    var stack: NodeStack? = null
                                                    while (child != null) {
                                                        if (child is FocusTargetNode) {
                                                            if (target != null) observedTargetCount = 1
                                                            if (nodes.contains(child)) {
                                                                changed.add(child)
                                                                hasTargets = true
                                                            }
                                                            target = child
                                                        } else if ((child.kindSet and 1024) != 0 && child is DelegatingNode) {
                                                            var sibling: NodeLink? = child.delegate
                                                            var count = 0
                                                            while (sibling != null) {
                                                                if ((sibling.kindSet and 1024) != 0) {
                                                                    count++
                                                                    if (count == 1) {
                                                                        child = sibling
                                                                    } else {
                                                                        if (stack == null) {
                                                                            stack = NodeStack(arrayOfNulls<NodeLink>(16))
                                                                        }
                                                                        if (child != null) {
                                                                            stack.push(child)
                                                                            child = null
                                                                        }
                                                                        stack.push(sibling)
                                                                    }
                                                                }
                                                                sibling = sibling.child
                                                            }
                                                            if (count == 1) continue
                                                        }
                                                        child = NodeChainUtils.popOrNull(stack)
                                                    }
                                                    break
                                                }
                                                child = child.child
                                            }
                                        }
                                        // Targets that are already scheduled refresh this node themselves
                                        if (!hasTargets) {
                                            // With several targets, the state is resolved across
                                            // all of them. With one, it is that target's state, or
                                            // Inactive if it has none. With none, it is Inactive.
                                            val focusState = when {
                                                observedTargetCount != 0 -> FocusTransactions.resolveFocusState(eventNode)
                                                target != null -> target.focusState ?: FocusStateValue.Inactive
                                                else -> FocusStateValue.Inactive
                                            }
                                            eventNode.updateFocusState(focusState)
                                        }
                                    }
                                }
                                word = word shr 8
                                slot++
                            }
                            if (slots != 8) break
                        }
                        if (eventBase == eventLast) break
                        eventBase += 1
                    }
                }
                events.clear()
                val targetValues = nodes.elements
                val targetMetadata = nodes.metadata
                val targetLast = targetMetadata.size - 2
                if (targetLast >= 0) {
                    var targetBase = 0
                    while (true) {
                        var word = targetMetadata[targetBase]
                        if ((((word and (word.inv() shl 7)) and -9187201950435737472L) != -9187201950435737472L)) {
                            var slot = 0
                            val slots = 8 - ((targetBase - targetLast).inv() ushr 31)
                            while (slot < slots) {
                                val bits = (word and 255L)
                                if (bits < 128L) {
                                    val target = targetValues[(targetBase shl 3) + slot] as FocusTargetNode
                                    if (target.isAttached) {
                                        val before = target.focusState
                                        target.invalidateFocus()
                                        // Events are refreshed when invalidation changed the
                                        // target's state, or when an event node deferred to this
                                        // target in the second pass.
                                        if (before != target.focusState || changed.contains(target)) {
                                            FocusTransactions.refreshFocusEvents(target)
                                        }
                                    }
                                }
                                word = word shr 8
                                slot++
                            }
                            if (slots != 8) break
                        }
                        if (targetBase == targetLast) break
                        targetBase += 1
                    }
                }
                nodes.clear()
                changed.clear()
                // onCommit runs after all sets are cleared. Anything it or the refreshes add to
                // these sets is treated as an error below, checked in the order properties,
                // events, targets.
                trx.onCommit.invoke()
                if (properties.isEmpty()) {
                    if (events.isEmpty()) {
                        if (!nodes.isEmpty()) {
                            throwStateError("Unprocessed FocusTarget nodes")
                        }
                    } else {
                        throwStateError("Unprocessed FocusEvent nodes")
                    }
                } else {
                    throwStateError("Unprocessed FocusProperties nodes")
                }
                Unit
            }
            10 -> {
                val handler = receiver as FocusOwnerImpl
                // The owner's clear-focus callback runs only once the root focus node is Inactive.
                if (handler.rootFocusNode.focusState == FocusStateValue.Inactive) {
                    handler.onClearFocusForOwner.invoke()
                }
                Unit
            }
            11 -> {
                val vm = receiver as ProfileViewModel
                vm.viewModelScope.launch(block = RefreshProfileAction(vm, null))
                Unit
            }
            12 -> {
                val vm = receiver as ProfileViewModel
                vm.viewModelScope.launch(block = SignOutAction(vm, null))
                Unit
            }
            13 -> {
                val vm = receiver as ProfileViewModel
                vm.viewModelScope.launch(block = RefreshProfileAction(vm, null))
                Unit
            }
            14 -> {
                (receiver as RideViewModel).loadRides()
                Unit
            }
            15 -> {
                (receiver as RidePlanViewModel).requestLocation()
                Unit
            }
            16 -> {
                val vm = receiver as RidePlanViewModel
                vm.reset()
                val flow = vm.suspendedValue
                while (true) {
                    val f = flow.value
                    if (flow.compareAndSet(f, f.copy(pickup = null, message = null))) break
                }
                // After the field is cleared, the search reruns with the text still in the query
                // field.
                vm.search(flow.value.tokenState.text, true)
                Unit
            }
            17 -> {
                val vm = receiver as RidePlanViewModel
                vm.reset()
                val flow = vm.suspendedValue
                while (true) {
                    val f = flow.value
                    // Clearing the destination also leaves describe mode.
                    if (flow.compareAndSet(f, f.copy(destination = null, describeDestination = false, message = null))) break
                }
                vm.search(flow.value.tokenState.text, true)
                Unit
            }
            18 -> {
                val vm = receiver as RidePlanViewModel
                vm.reset()
                val flow = vm.suspendedValue
                val text = flow.value.describeText.trim()
                while (true) {
                    val f = flow.value
                    // Blank text after trimming leaves the destination null while describe mode
                    // stays on. Submitting then asks the user to describe the destination.
                    val description = if (text.isEmpty()) null else text
                    if (flow.compareAndSet(f, f.copy(destination = if (description != null) DescribedPlace(description) else null, describeDestination = true, message = null))) break
                }
                Unit
            }
            19 -> {
                val vm = receiver as RidePlanViewModel
                val flow = vm.suspendedValue
                val value = flow.value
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
                            if (flow.compareAndSet(f, f.copy(stage = RideStage.DESTINATION))) break
                        }
                        // Entering the destination stage starts a fresh search with an empty
                        // query.
                        vm.search("", true)
                    }
                    1 -> {
                        val destination = value.destination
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
                        val latest = flow.value
                        val from = latest.pickup?.location() ?: return Unit
                        val to = latest.destination?.location() ?: return Unit
                        vm.viewModelScope.launch(block = SubmitRideJob(vm, from, to, null))
                    }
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
                vm.viewModelScope.launch(block = LoadRatingJob(vm, rideId, null))
                Unit
            }
            22 -> {
                val flow = (receiver as TripViewModel).suspendedValue
                while (true) {
                    val f = flow.value
                    if (flow.compareAndSet(f, f.copy(cancelError = null))) break
                }
                Unit
            }
            23 -> {
                val vm = receiver as TripViewModel
                val rideId = vm.rideId ?: return Unit
                val flow = vm.suspendedValue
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
                vm.viewModelScope.launch(block = SubmitRatingJob(vm, rideId, state, null))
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
                vm.viewModelScope.launch(block = ShareLinkLambda(vm, rideId, null))
                Unit
            }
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
