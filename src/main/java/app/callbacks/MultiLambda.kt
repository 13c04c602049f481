package app.callbacks

import adjust.Adjustment
import android.content.Context
import android.view.InputDevice
import android.view.View
import base.Registration
import chain.ModifierChain
import channels.FailedResult
import common.Holder
import common.Method
import common.Protocol
import common.UrlParsing
import composable.ContentLambda
import coroutines.Waiter
import drawcache.CacheScope
import drawing.DrawHost
import focusing.FocusControl
import geometry.Dimensions
import gestures.PointerHandler
import graphics.ColorValue
import graphics.Outlines
import graphics.ShapeOutline
import graphics.ShapeSpec
import input.CommitTextCommand
import input.DeleteAllCommand
import input.DeleteSurroundingTextCommand
import input.DeleteSurroundingTextInCodePointsCommand
import input.EditCommand
import input.FinishComposingTextCommand
import input.PendingRequest
import input.SetComposingRegionCommand
import input.SetComposingTextCommand
import input.SetSelectionCommand
import iterate.Generators
import keys.KeyEventWrapper
import keys.KeyEvents
import lambdas.RequestConfig
import material.ColorSource
import material.R0_2
import material.Spacing
import material.Strokes
import menu.MenuBuilder
import menu.MenuState
import modifiers.ValueModifier
import navcompose.DisposableResult
import navcompose.EntryState
import navigation.BackEntry
import navigation.Destination
import navigation.DestinationGraph
import navigation.Hierarchy
import navigation.HostNavigator
import navigation.Lookups
import navigation.OptionsBuilder
import node.DrawingScope
import node.MenuLabel
import node.NodeLambda
import node.TreeNode
import painting.FillStyle
import painting.PaintScope
import painting.StrokeStyle
import platform.AndroidClipboard
import platform.CallbackRegistry
import platform.ChoreographerHolder
import platform.ClockOwner
import platform.ConfigurationCallbacks
import platform.ContentWrapper
import platform.FrameClock
import platform.KeyboardControlImpl
import platform.PendingFrameCallback
import platform.PlatformLambda
import platform.ResourcesCallbacks
import platform.ValueHolder
import platform.ViewTreeOwners
import platform.WrappedContent
import pointer.PointerChange
import protocols.ProtocolParser
import ranges.TextRanges
import requests.RequestSpec
import runtime.BroadcastClock
import runtime.FrameAwaiter
import runtime.LoopState
import runtime.ObserverHolder
import runtime.RecomposeLoop
import runtime.StateCell
import runtime.ValueState
import runtime.ValueStateImpl
import scheduling.ClockContext
import selection.MenuAction
import selection.SelectionManager
import tasks.TaskQueue
import text.HandleMode
import text.KeyChecks
import text.MenuItem
import text.TextState
import tokens.IndicatorTokens
import transitions.TargetRunner
import units.DpValue
import util.DrawRestore
import util.IntCompare
import work.Handlers
import work.Producer
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.sequences.SequencesKt

/**
 * One-argument function whose behaviour is chosen by [kind]; [first] and [second] are the captured values.
 */
class MultiLambda(val kind: Int, val first: Any?, val second: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

    // Records the close cause (adding a non-cancellation error as suppressed) and marks the loop as shut down.
    private fun shutDown(p1: Any?): Any {
        val error = p1 as Throwable?
        val loop = this.first as RecomposeLoop
        val closeCause = this.second as Throwable?
        synchronized(loop.stateLock) {
            // A cancellation is never added as suppressed. Nothing is added when either throwable
            // is null.
            if (closeCause != null && error != null && error !is CancellationException) {
                closeCause.addSuppressed(error)
            }
            // The cause is stored under stateLock before the state becomes ShutDown, so a reader
            // holding the same lock never sees ShutDown with a stale cause.
            loop.closeCause = closeCause
            loop.stateFlow.update(LoopState.ShutDown)
        }
        return Unit
    }

    /**
     * Picks the behaviour by kind. Any kind not listed below, including negative values, falls
     * through to the last branch.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {

            0 -> {
                val context = this.first as InsetsHolder
                val frameView = this.second as View

                // Only the first access, with the count at 0, installs the listener. Later calls
                // only raise the count.
                if (context.accessCount == 0) {
                    val savedListener = context.insetsListener
                    ViewListeners.bindInsetsListener(frameView, savedListener)
                    // Insets are requested only for a view that is already attached.
                    if (frameView.isAttachedToWindow) {
                        frameView.requestApplyInsets()
                    }
                    frameView.addOnAttachStateChangeListener(savedListener)
                    ViewHelper.bindAnimationCallback(frameView, savedListener)
                }

                // This counts every access, including the first, so it tracks how many callers
                // hold the returned disposable.
                context.accessCount++

                return MultiDisposable(0, context, frameView)
            }

            1 -> {
                val context = this.first as Context
                val factory = this.second as ConfigurationCallbacks

                // Registration goes to the application context, not to the passed context itself.
                val application = context.applicationContext
                val configurationChangeObserver = factory
                application.registerComponentCallbacks(configurationChangeObserver)

                return MultiDisposable(1, context, factory)
            }

            2 -> {
                val context = this.first as Context
                val factory = this.second as ResourcesCallbacks

                val application = context.applicationContext
                val disposableSaveableStateRegistry = factory
                application.registerComponentCallbacks(disposableSaveableStateRegistry)

                return MultiDisposable(2, context, factory)
            }

            3 -> {
                val factory = this.second as ClockOwner
                val frameCallback = NodeLambda(factory, 5)
                return FrameClock(this.first as ClockContext, frameCallback)
            }

            4 -> {
                val factory = this.first as FrameClock

                // The clock is marked closed and its awaiters are released under one lock, so no
                // awaiter can be added between the two steps.
                synchronized(factory.lock) {

                    factory.closed = true

                    val vector = factory.awaiters
                    var index = 0
                    val refs = vector.content
                    val size = vector.size

                    if (size > 0) {
                        do {
                            // Awaiters are held weakly. Collected entries are skipped.
                            val ref = refs[index] as WeakReference<*>

                            val ctx = ref.get() as PendingRequest?
                            if (ctx != null) {
                                val disposable = ctx.pending
                                if (disposable != null) {
                                    // Each pending handle is released once and then cleared, so a
                                    // second pass over the same awaiter does nothing.
                                    ctx.release(disposable)

                                    ctx.pending = null
                                }
                            }

                        } while (++index < size)
                    }

                    vector.clear()
                }
                (this.second as ClockOwner).dispatcher.queue.clear()
                return Unit
            }

            5 -> {
                val contextRegister = this.first as CallbackRegistry
                val callback = this.second as PendingFrameCallback
                synchronized(contextRegister.lock) {
                    contextRegister.callbacks.remove(callback)
                }
                return Unit
            }

            6 -> {
                val dispatcher = this.first
                val callback = this.second
                dispatcher as ChoreographerHolder
                dispatcher.choreographer.removeFrameCallback(callback as PendingFrameCallback)
                return Unit
            }

            7 -> {
                val owner = p1 as ViewTreeOwners
                val layout = this.first as WrappedContent

                // Once the layout is disposed, nothing is recorded or applied.
                if (!layout.disposed) {
                    val lifecycle = owner.lifecycleOwner.lifecycle
                    val previousComposition = this.second as ContentLambda
                    // The latest content is remembered even when it is not applied right away.
                    layout.lastContent = previousComposition

                    // On the first call, the lifecycle is stored and observed, and no content is
                    // set yet. Later calls set content only when the check against CREATED passes.
                    if (layout.addedLifecycle == null) {
                        layout.addedLifecycle = lifecycle
                        lifecycle.a(layout)
                    } else if ((lifecycle as androidx.lifecycle.y_2).d.a(androidx.lifecycle.o_2.CREATED)) {
                        val content = ContentWrapper(layout, previousComposition, 1)
                        val composite = ContentLambda(-2000640158, content, true)
                        layout.original.setContent(composite)
                    }
                }

                return Unit
            }

            8 -> {
                val cause = p1 as Throwable?
                val handler = first as PlatformLambda
                // The handler sees the cause before the channel closes.
                handler.invoke(cause)

                val broadcaster = second as Producer
                broadcaster.channel.close(cause, false)

                // Elements still buffered after close are drained and passed with the cause to the
                // undelivered handler. A FailedResult counts as empty and ends the loop.
                do {
                    var element: Any? = broadcaster.channel.poll()
                    if (element is FailedResult) {
                        element = null
                    }

                    val handled = if (element != null) {
                        Handlers.undelivered.invoke(element, cause)
                        Unit
                    } else {
                        null
                    }
                } while (handled != null)

                return Unit
            }

            9 -> {
                val keyEvent = (p1 as KeyEventWrapper).nativeEvent

                val focusTarget = first as TextState
                // The key is handled only while the handle state is Selection. Returning true
                // consumes the event, and false lets it propagate.
                if (focusTarget.handleState() == HandleMode.Selection) {
                    if (keyEvent.keyCode == 4 && IntCompare.same(KeyEvents.eventType(keyEvent), 1)) {
                        val controller = second as SelectionManager
                        controller.deselect(null)
                        return true
                    }
                }

                return false
            }

            10 -> {
                val keyEvent = (p1 as KeyEventWrapper).nativeEvent

                val device = keyEvent.device
                // Only non-virtual devices that support the D-pad source are considered, and
                // source 257 is excluded.
                if (device != null && device.supportsSource(InputDevice.SOURCE_DPAD)) {
                    val isVirtual = device.isVirtual

                    if (!isVirtual && IntCompare.same(KeyEvents.eventType(keyEvent), 2)) {
                        val fromOtherSource = keyEvent.source != 257

                        if (fromOtherSource) {
                            val element = first as FocusControl

                            if (KeyChecks.isKey(19, keyEvent)) {
                                return (element as androidx.compose.ui.focus.b_2).d(5)
                            }
                            if (KeyChecks.isKey(20, keyEvent)) {
                                return (element as androidx.compose.ui.focus.b_2).d(6)
                            }
                            if (KeyChecks.isKey(21, keyEvent)) {
                                return (element as androidx.compose.ui.focus.b_2).d(3)
                            }
                            if (KeyChecks.isKey(22, keyEvent)) {
                                return (element as androidx.compose.ui.focus.b_2).d(4)
                            }
                            // Key 23 is consumed even when there is no keyboard controller.
                            if (KeyChecks.isKey(23, keyEvent)) {
                                val controller = (second as TextState).keyboardController
                                if (controller != null) {
                                    (controller as KeyboardControlImpl).show()
                                }
                                return true
                            }
                        }
                    }
                }

                return false
            }

            11 -> {
                val modifierElement = this.first as ObserverHolder
                val depthChangedCallback = this.second as Registration

                return MultiDisposable(3, modifierElement, depthChangedCallback)
            }

            12 -> {
                val unitFnc = p1 as PointerChange
                val focused = unitFnc.position

                val selectionCallbacks = second as Adjustment
                val rawState = this.first as PointerHandler
                val state = rawState.manager as SelectionManager

                // The change is consumed only when the selection was updated. That requires
                // editable, non-empty text and a text state that has a layout.
                val paste = if (!state.isEditable() || state.currentValue().annotatedText.content.length == 0) false
                else {
                    val clipboardManager = state.textState
                    if (clipboardManager == null || clipboardManager.layout() == null) false else {
                        rawState.updateSelection(state.currentValue(), focused, false, selectionCallbacks)
                        true
                    }
                }

                if (paste) unitFnc.consume()

                return Unit
            }

            13 -> {
                val menuBuilder = p1 as MenuBuilder

                val state = first as SelectionManager
                val selection = state.currentValue().selection
                val noSelection = TextRanges.isCollapsed(selection)
                val menuState = this.second as MenuState

                // The index passed to MenuAction is the item's position: Cut 0, Copy 1, Paste 2,
                // SelectAll 3.
                fun addOption(action: MenuItem, enabled: Boolean, index: Int) {
                    MenuBuilder.addItem(
                        menuBuilder,
                        MenuLabel(action, 4),
                        enabled,
                        MenuAction(menuState, state, index)
                    )
                }

                // Cut needs a non-collapsed selection and an editable field. Copy needs only the
                // selection.
                val copyEnabled = !noSelection && (state.editableState.value as Boolean)
                addOption(MenuItem.Cut, copyEnabled, 0)

                addOption(MenuItem.Copy, !noSelection, 1)

                val pasteEnabled = if (!(state.editableState.value as Boolean)) false
                else {
                    val clipboard = state.clipboard
                    // A missing clip description counts as no text, so Paste is disabled.
                    if (clipboard != null && (clipboard as AndroidClipboard).clipboardManager.primaryClipDescription?.hasMimeType("text/*") ?: false)
                        true
                    else false
                }

                addOption(MenuItem.Paste, pasteEnabled, 2)

                // Select All is disabled once the selection already spans the whole text. For
                // example, text of length 5 with a selection of length 5 disables it.
                val selectAllEnabled = TextRanges.length(state.currentValue().selection) != state.currentValue().annotatedText.content.length
                addOption(MenuItem.SelectAll, selectAllEnabled, 3)
                return Unit
            }

            14 -> {
                val drawScope = p1 as DrawingScope

                val logoStyleRect = (this.first as ValueHolder).get() as Dimensions
                val logoSize = logoStyleRect.packed

                val logoWidth = Dimensions.width(logoSize)
                // With zero width, content is drawn without any clip.
                val isOverflowing = logoWidth > 0.0F

                if (isOverflowing) {
                    val overshoot = drawScope.toPx(Spacing.inset)

                    val insetWidth = (this.second as Paddings).startFor(drawScope.layoutDirection)
                    // Example: a start padding of 16px and an inset of 4px give 12. A logo width
                    // of 50 then makes the far edge 12 + 50 + 8 = 70.
                    val overlapLength = drawScope.toPx(insetWidth) - overshoot
                    var overshootLength = overlapLength + logoWidth + 2F * overshoot
                    val canvasScope = drawScope.canvasScope
                    // When the ordinal maps to 1, the clip is placed against the right side of the
                    // canvas. Its right edge is then recomputed from the canvas width.
                    val overlapStart = when (R0_2.`$SwitchMap$V0$k`[drawScope.layoutDirection.ordinal]) {
                        1 -> Dimensions.width(canvasScope.size()) - overshootLength
                        else -> kotlin.ranges.a_2.o(overlapLength, 0.0f)
                    }

                    when (R0_2.`$SwitchMap$V0$k`[drawScope.layoutDirection.ordinal]) {
                        1 -> overshootLength = Dimensions.width(canvasScope.size()) - kotlin.ranges.a_2.o(overlapLength, 0.0f)
                        else -> {}
                    }

                    val logoHeight = Dimensions.height(logoSize)
                    // The clip is vertically centred on y = 0 and spans the logo height.
                    val logoStartS = -logoHeight / 2F
                    val logoStartB = logoHeight / 2f
                    val host = canvasScope.drawHost
                    val size = host.size()

                    // The canvas is saved before the try block, so the finally block restores it
                    // even if drawContent throws.
                    host.canvas().save()

                    try {
                        ((host.transform as Holder).value as DrawHost).canvas().clip(overlapStart, logoStartS, overshootLength, logoStartB, 0)
                        drawScope.drawContent()
                    } finally {
                        DrawRestore.restore(host, size)
                    }
                } else {
                    drawScope.drawContent()
                }

                return Unit
            }

            15 -> {
                val paintScope = p1 as PaintScope

                val strokeWidth = paintScope.toPx(Strokes.width)

                val colorState = this.first as StateCell
                val halfStroke = strokeWidth / 2.0F
                // Subtracting half the stroke keeps the ring's outer edge at extent / 2. For
                // example, a radius of 10px with a 2px stroke is drawn at 9px.
                PaintScope.drawRound(paintScope, (colorState.value as ColorValue).value, paintScope.toPx(IndicatorTokens.extent / 2.0F) - halfStroke, 0L, StrokeStyle(strokeWidth, 0.0F, 0, 0, 30), 108)

                val extraState = this.second as StateCell
                // The inner fill is drawn only for a positive amount.
                if ((extraState.value as DpValue).amount.compareTo(0.0F) > 0) {
                    PaintScope.drawRound(paintScope, (colorState.value as ColorValue).value, paintScope.toPx((extraState.value as DpValue).amount) - halfStroke, 0L, FillStyle.instance, 108)
                }

                return Unit
            }

            16 -> {
                val incoming = p1 as EdgeValues?

                val base = this.second as EdgeValues

                // The incoming value may be null and is still combined with the base.
                val combined = CombinedEdges(base, incoming)

                (first as ValueModifier).state.value = combined
                return Unit
            }

            17 -> {
                val builder = p1 as RequestSpec

                builder.method = first as Method

                val els = builder.url
                val scheme = Protocol.primary

                // The method and protocol are set before the nested callback runs, so that
                // callback can override them.
                els.protocol = ProtocolParser.parse("ws")

                (second as MultiLambda).invoke(builder)
                return Unit
            }

            18 -> {
                val builder = p1 as RequestSpec

                val defScheme = Protocol.secondary

                builder.url.protocol = defScheme
                builder.url.port = builder.url.port

                // Parsing the string runs after the protocol is set, and the RequestConfig runs
                // last. Values set later win.
                UrlParsing.takeFrom(builder.url, (first as String))

                (second as RequestConfig).invoke(builder)
                return Unit
            }

            19 -> {
                val outerScope = p1 as PaintScope

                val color = (second as ColorSource).color()

                Outlines.draw(outerScope, first as ShapeOutline, color)
                return Unit
            }

            20 -> {
                val scope = p1 as CacheScope

                val bounds = scope.host.size()
                val layoutDirection = scope.host.layoutDirection
                // The outline is built from the cache host's current size and layout direction.
                // Drawing is delegated to kind 19.
                val outline = (first as ShapeSpec).createOutline(bounds, layoutDirection, scope)

                val drawRenderer = MultiLambda(19, outline, second as ColorSource)

                val preferences = PlatformLambda(drawRenderer, 27)

                return scope.onDraw(preferences)
            }

            21 -> {
                val it = p1 as EditCommand

                // The command identical to first is marked with " > ". Others get three spaces so
                // the names line up.
                val sel = if (first as EditCommand? === it) " > " else "   "

                return sel + when (it) {
                    is CommitTextCommand -> "CommitTextCommand(text.length=${it.text.content.length}, newCursorPosition=${it.newCursorPosition})"
                    is SetComposingTextCommand -> "SetComposingTextCommand(text.length=${it.text.content.length}, newCursorPosition=${it.newCursorPosition})"
                    is SetComposingRegionCommand -> it.toString()
                    is DeleteSurroundingTextCommand -> it.toString()
                    is DeleteSurroundingTextInCodePointsCommand -> it.toString()
                    is SetSelectionCommand -> it.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: ${it::class.simpleName ?: "{anonymous EditCommand}"}"
                }
            }

            22 -> {
                val gpuOutputTimer = this.first as BroadcastClock
                val callback = this.second as FrameAwaiter

                synchronized(gpuOutputTimer.lock) {
                    gpuOutputTimer.awaiters.remove(callback)
                    // The pending count returns to 0 only when no awaiters are left.
                    if (gpuOutputTimer.awaiters.isEmpty()) {
                        gpuOutputTimer.pendingCount.set(0)
                    }
                }

                return Unit
            }

            23 -> {
                val requester = this.first as TaskQueue

                val callback = this.second as Waiter

                synchronized(requester.lock) {
                    // Removal happens under the queue lock, matching other access to pending.
                    val listeners = requester.pending
                    (listeners as ArrayList<Any?>).remove(callback)
                }

                return Unit
            }

            24 -> return shutDown(p1)

            25 -> {
                val parcelable = p1
                val joinedKey0 = this.first as ValueState

                (joinedKey0 as ValueStateImpl).assign(parcelable)

                val key1 = (this.second) as TargetRunner?

                if (key1 != null) {
                    val boundsAnim = key1
                    boundsAnim.update(parcelable)
                }

                return Unit
            }

            26 -> {
                val bounds = p1 as OptionsBuilder

                // Both option values are reset to 0 before any target is chosen.
                bounds.options.primaryValue = 0
                bounds.options.secondaryValue = 0

                val capture = first as Destination

                if (capture is DestinationGraph) {
                    // The hierarchy walk stops at the first destination equal to the parent of the
                    // top back-stack entry's destination. If none matches, the target becomes the
                    // graph's start child, with popFlag set.
                    val iterator = Hierarchy.chain(capture).iterator()
                    while (true) {
                        val navigator = second as HostNavigator
                        if (!iterator.hasNext()) {
                            val graph = navigator.graph()
                            bounds.targetId = (SequencesKt.K0(Generators.generate(Lookups.startChild, graph)) as Destination).id
                            bounds.popFlag = true
                            break
                        }
                        val destination = iterator.next() as Destination
                        val entry = navigator.backStackState.lastEntry() as BackEntry?
                        val current = entry?.destination
                        if (destination == current?.parent) {
                            break
                        }
                    }
                }

                return Unit
            }

            27 -> {
                // p1 comes first in the chain, and second is appended after it.
                val combined = (p1 as ModifierChain).then(this.second as ModifierChain)

                (first as TreeNode).applyModifier(combined)

                return Unit
            }

            28 -> {
                val navigator = this.first as HostNavigator
                val owner = this.second as androidx.lifecycle.w_2

                // The same observer is moved from the old owner to the new one only when the owner
                // actually changes.
                if (!owner.equals(navigator.lifecycleOwner)) {
                    val previousOwner = navigator.lifecycleOwner
                    val previousObs = navigator.lifecycleObserver

                    if (previousOwner != null) {
                        val previousOwnerLifecyc = previousOwner.lifecycle

                        if (previousOwnerLifecyc != null) previousOwnerLifecyc.b(previousObs)
                    }

                    navigator.lifecycleOwner = owner

                    val newOwnerLifecyc = owner.lifecycle
                    newOwnerLifecyc.a(previousObs)
                }

                return DisposableResult(0)
            }

            else -> {
                // Every kind without its own branch returns a disposable of kind 6.
                val stateCell = this.first as StateCell
                val entryState = this.second as EntryState
                return MultiDisposable(6, stateCell, entryState)
            }
        }
    }
}
