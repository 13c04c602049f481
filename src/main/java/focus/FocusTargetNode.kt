package focus

import androidx.compose.ui.focus.FocusOwnerImpl
import app.dispatch.DelegatingNode
import app.dispatch.FocusCallbacks
import app.dispatch.LayoutNodeKey
import app.dispatch.PointSelected
import app.dispatch.observeReads
import app.dispatch.popNode
import app.dispatch.pushChildren
import app.dispatch.requireLayoutNode
import app.dispatch.requireOwner
import app.ride.throwStateError
import app.ride.throwStateFailure
import collection.NodeStack
import locals.FocusListener
import maps.StateMap
import modifier.NodeLink
import platform.OwnerView
import transaction.FocusTransaction

/**
 * Focus target node. Its committed state lives in focusState, but getFocusState prefers a value
 * held in the owner's transaction states map.
 */
class FocusTargetNode : NodeLink(),
    PointSelected,
    FocusCallbacks,
    FocusListener {
    /**
     * Null means not yet initialized. onDetach resets it to null, so the next initializeFocusState
     * call computes the state again.
     */
    @JvmField
    var focusState: FocusStateValue? = null

    var isFocusAttached: Boolean = false

    var hasPendingFocus: Boolean = false

    // Finds the nearest focus target below this node that already has a committed state
    // (kind bit 0x400 marks focus targets).
    fun hasFocusedDescendant(): Boolean {
        val self = node
        if (!self.isAttached) {
            throwStateError("visitSubtreeIf called on an unattached node")
        }
        // Work list of branches still to scan, with an initial capacity of 16.
        val branches = NodeStack(arrayOfNulls<NodeLink>(16))
        val firstChild = self.child
        // With no direct child in this chain, pushChildren seeds the work list from self instead.
        if (firstChild == null) {
            pushChildren(branches, self)
        } else {
            branches.add(firstChild)
        }
        while (branches.isNotEmpty()) {
            // Taking the last entry makes the traversal depth-first.
            val branch = branches.removeAt(branches.size - 1) as NodeLink
            // aggregateChildKindSet lets a whole branch be skipped when no focus target lies
            // anywhere in it.
            if ((branch.aggregateChildKindSet and 0x400) != 0) {
                var chainNode: NodeLink? = branch
                while (chainNode != null) {
                    if ((chainNode.kindSet and 0x400) != 0) {
                        var stack: NodeStack<NodeLink>? = null
                        var current: NodeLink? = chainNode
                        while (current != null) {
                            if (current is FocusTargetNode) {
                                if (current.focusState != null) {
                                    // The first target found with a state decides the result.
                                    // Active, Captured and ActiveParent give true; Inactive stops
                                    // the search with false.
                                    return when (current.getFocusState()) {
                                        FocusStateValue.Active,
                                        FocusStateValue.Captured,
                                        FocusStateValue.ActiveParent -> true
                                        FocusStateValue.Inactive -> false
                                    }
                                }
                            } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                                // A delegating node may hold several focus-target delegates. The
                                // first is followed in place; later ones, plus the node in hand,
                                // are stacked and visited afterwards.
                                var delegate = current.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = NodeStack(arrayOfNulls<NodeLink>(16))
                                            }
                                            if (current != null) {
                                                stack.add(current)
                                                current = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                // Exactly one matching delegate: loop again on it without popping.
                                if (count == 1) {
                                    continue
                                }
                            }
                            // Take the next stacked node. The loop ends once popNode yields null.
                            current = popNode(stack)
                        }
                    }
                    chainNode = chainNode.child
                }
            }
            // Children are pushed only after this branch's chain has been scanned.
            pushChildren(branches, branch)
        }
        return false
    }

    // Finds the nearest focus target above this node that already has a committed state.
    fun hasFocusedAncestor(): Boolean {
        val self = node
        check(self.isAttached) { "visitAncestors called on an unattached node" }
        // The search starts at the parent, so this node's own state is never consulted.
        var ancestor: NodeLink? = self.parent
        var layoutNode: LayoutNodeKey? = requireLayoutNode(this)
        while (layoutNode != null) {
            // A layout node's chain is skipped when its head aggregate shows no focus target.
            if ((layoutNode.nodes.head.aggregateChildKindSet and 0x400) != 0) {
                while (ancestor != null) {
                    if ((ancestor.kindSet and 0x400) != 0) {
                        var stack: NodeStack<NodeLink>? = null
                        var current: NodeLink? = ancestor
                        while (current != null) {
                            if (current is FocusTargetNode) {
                                if (current.focusState != null) {
                                    // The nearest ancestor with a state decides. Only ActiveParent
                                    // means focus passes through it; Active, Captured and Inactive
                                    // give false.
                                    return when (current.getFocusState()) {
                                        FocusStateValue.Active,
                                        FocusStateValue.Captured,
                                        FocusStateValue.Inactive -> false
                                        FocusStateValue.ActiveParent -> true
                                    }
                                }
                            } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                                var delegate = current.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = NodeStack(arrayOfNulls<NodeLink>(16))
                                            }
                                            if (current != null) {
                                                stack.add(current)
                                                current = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = popNode(stack)
                        }
                    }
                    ancestor = ancestor.parent
                }
            }
            // Move up one layout node and continue from the tail of its chain.
            layoutNode = layoutNode.parentNode()
            ancestor = layoutNode?.nodes?.tail
        }
        return false
    }

    /**
     * Starts from default properties. Every property provider between this node and the next focus
     * target above may then change them, nearest first.
     */
    fun collectFocusProperties(): RideRemoteSource {
        val properties = RideRemoteSource()
        properties.canFocus = true
        properties.up = FocusReference.Default
        properties.down = FocusReference.Default
        properties.left = FocusReference.Default
        properties.right = FocusReference.Default
        properties.next = FocusReference.Default
        properties.previous = FocusReference.Default
        properties.enter = FocusReference.Default
        properties.exit = FocusReference.Default
        properties.enterHandler = EmptyState.enterAction
        properties.exitHandler = EmptyState.exitAction
        val self = node
        check(self.isAttached) { "visitAncestors called on an unattached node" }
        var layoutNode: LayoutNodeKey? = requireLayoutNode(this)
        // The walk starts at self; the self check below keeps this node from ending the walk at
        // once.
        var ancestor: NodeLink? = self
        // 0xc00 covers focus targets (0x400) and focus property providers (0x800).
        while (layoutNode != null) {
            if ((layoutNode.nodes.head.aggregateChildKindSet and 0xc00) != 0) {
                while (ancestor != null) {
                    val kindSet = ancestor.kindSet
                    if ((kindSet and 0xc00) != 0) {
                        // Stop at the next focus target above this one.
                        if (ancestor !== self && (kindSet and 0x400) != 0) {
                            return properties
                        }
                        if ((kindSet and 0x800) != 0) {
                            var stack: NodeStack<NodeLink>? = null
                            var current: NodeLink? = ancestor
                            while (current != null) {
                                // Providers run in walk order, so a farther provider may overwrite
                                // a value set by a nearer one.
                                if (current is NodeProvider) {
                                    current.provideFocusProperties(properties)
                                } else if ((current.kindSet and 0x800) != 0 && current is DelegatingNode) {
                                    var delegate = current.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x800) != 0) {
                                            count++
                                            if (count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeStack(arrayOfNulls<NodeLink>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                current = popNode(stack)
                            }
                        }
                    }
                    ancestor = ancestor.parent
                }
            }
            layoutNode = layoutNode.parentNode()
            ancestor = layoutNode?.nodes?.tail
        }
        // The root was reached without another focus target, so every provider up the tree was
        // applied.
        return properties
    }

    /**
     * A value in the transaction manager's states map wins over focusState. With neither present,
     * the target reads as Inactive.
     */
    fun getFocusState(): FocusStateValue {
        val focusStates =
            (node.coordinator?.layoutNode?.owner?.focusOwner as FocusOwnerImpl?)?.focusTransactionManager
        return focusStates?.let { (it.states as StateMap<FocusTargetNode, FocusStateValue>).get(this) }
            ?: focusState ?: FocusStateValue.Inactive
    }

    /**
     * Listeners are notified only when initialization changed the state that getFocusState
     * returns.
     */
    override fun refreshFocusState() {
        val previousFocus = getFocusState()
        initializeFocusState()
        val currentFocusState = getFocusState()
        if (previousFocus != currentFocusState) {
            notifyFocusChanged(this)
        }
    }

    /**
     * The initial state is computed only while focusState is null. After that, this method only
     * re-checks whether an Active or Captured target may still focus.
     */
    fun initializeFocusState() {
        if (focusState == null) {
            check(focusState == null) { "Re-initializing focus target node." }
            // Any ongoing transaction is cancelled first; the new one is committed afterwards.
            val transaction = requireTransaction(this)
            try {
                if (transaction.ongoing) {
                    FocusTransaction.cancelTransaction(transaction)
                }
                transaction.ongoing = true
                val initialFocusState =
                    if (hasFocusedAncestor() && hasFocusedDescendant()) {
                        FocusStateValue.ActiveParent
                    } else {
                        FocusStateValue.Inactive
                    }
                setFocusState(initialFocusState)
            } finally {
                // Committed in finally, so the transaction is closed even if computing the state
                // throws.
                FocusTransaction.commitTransaction(transaction)
            }
        }
        when (getFocusState()) {
            FocusStateValue.Active, FocusStateValue.Captured -> {
                lateinit var focusProperties: FocusOptions
                observeReads(this) { focusProperties = collectFocusProperties() }

                // Only a focused target whose collected properties no longer allow focus reaches
                // the owner call below.
                if (!focusProperties.canFocus()) {
                    ((requireOwner(this) as OwnerView).focusOwner as FocusOwnerImpl).a(8, true, true)
                }
            }
            else -> {}
        }
    }

    /**
     * Writes to the transaction's states map, not to focusState. A null state fails through
     * throwStateFailure.
     */
    fun setFocusState(newFocusState: FocusStateValue?) {
        val transaction = requireTransaction(this)
        if (newFocusState != null) {
            (transaction.states as StateMap<FocusTargetNode, FocusStateValue>).set(this, newFocusState)
        } else {
            throwStateFailure("requires a non-null focus state")
        }
    }

    override val shouldAutoInvalidate: Boolean
        get() = false

    /**
     * A focused target releases focus. An ActiveParent is set to Inactive in its own transaction.
     * Inactive needs no change before the reset.
     */
    override fun onDetach() {
        when (getFocusState()) {
            FocusStateValue.Active, FocusStateValue.Captured -> {
                ((requireOwner(this) as OwnerView).focusOwner as FocusOwnerImpl).a(8, true, false)
                releaseFocus(this)
            }
            FocusStateValue.ActiveParent -> {
                val transaction = requireTransaction(this)
                try {
                    if (transaction.ongoing) {
                        FocusTransaction.cancelTransaction(transaction)
                    }
                    transaction.ongoing = true
                    setFocusState(FocusStateValue.Inactive)
                } finally {
                    FocusTransaction.commitTransaction(transaction)
                }
            }
            else -> {}
        }

        // Reset the committed focus state.
        focusState = null
    }

}
