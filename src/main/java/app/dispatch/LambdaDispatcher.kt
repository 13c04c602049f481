package app.dispatch

import android.content.Context
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import app.actions.AndroidComposeView
import app.actions.DragState
import app.actions.NodeWrapper
import app.actions.SemanticsHandler
import app.bounds.BoundsFactory
import app.channels.ChannelHolder
import app.collections.IndexedObjectSet
import app.context.ContextHolder
import app.coroutines.IoDispatcher
import app.datastore.FileNameHolder
import app.effects.FragmentEffect
import app.flow.FlowCollector
import app.geometry.OffsetValue
import app.geometry.OptionalOffset
import app.input.KeyboardInputEvent
import app.input.TextFieldSelection
import app.input.TextFieldValueHolder
import app.interop.ViewHolderView
import app.layout.PlacementScope
import app.pointer.PointerEvent
import app.selection.TextFieldController
import app.sizes.SizeConversions
import app.state.MutableSet
import app.state.MutableState
import app.textfield.SelectionMode
import app.textfield.TextFieldState
import app.ui.progress.AnimatedProgress
import app.ui.progress.ListenerHolder
import app.unit.IntOffsetUtil
import app.unit.SizeValue
import app.util.ProxyUtils
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

// Runs one of several small actions, picked by [kind], on the two captured values.
class LambdaDispatcher(
    @JvmField val kind: Int,
    @JvmField val capA: Any?,
    @JvmField val capB: Any?,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val holder = capA as PlaceableHolder
                val owner = holder.placeable().placementOwner
                // A placeable without its own owner falls back to the owner of the node's view.
                val scope = owner?.placementScope
                    ?: (ViewProvider.requireOwner(holder.node) as AndroidComposeView).placementScope
                val block = capB as PlaceableParams
                val layerBlock = block.layerBlock
                if (layerBlock == null) {
                    val p = holder.placeable()
                    val position = block.position
                    val zIndexValue = block.zIndex
                    // The scope is prepared before every placeAt. The two branches differ only in
                    // whether a layer block is passed.
                    PlacementScope.prepare(scope, p)
                    // The position is shifted by the placeable's own offset correction.
                    p.placeAt(IntOffsetUtil.plus(position, p.offsetCorrection), zIndexValue, null)
                } else {
                    val p = holder.placeable()
                    val position = block.position
                    val zIndexValue = block.zIndex
                    PlacementScope.prepare(scope, p)
                    p.placeAt(IntOffsetUtil.plus(position, p.offsetCorrection), zIndexValue, layerBlock)
                }
                return Unit
            }
            1 -> {
                val cb = (capA as ActionHolder).callback.current()
                if (cb != null) {
                    val event = capB as PlacementOwner
                    cb(SemanticsEvent(event))
                }
                return Unit
            }
            2 -> {
                return AndroidComposeView.handleKeyEvent(capA as AndroidComposeView, capB as KeyEvent)
            }
            3 -> {
                val view = capB as ViewHolderView
                val handler = (capA as AndroidComposeView).androidViewsHandler
                handler.removeViewInLayout(view)
                // The layout node comes from the holder map and is then removed from the reverse
                // map, so both maps lose the pair together.
                val layoutNode = handler.holderToLayoutNode.remove(view)
                handler.layoutNodeToHolder.remove(layoutNode)
                view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                return Unit
            }
            4 -> {
                val state = capA as DragState
                val xAccessor = state.xAxis
                val xUnit = state.yAxis
                val originalX = state.lastX
                val originalY = state.lastY
                // With no accessor or no previous reading the delta is 0, so nothing is sent on
                // the first reading.
                val dx = if (xAccessor != null && originalX != null) xAccessor.value() - originalX else 0f
                val dy = if (xUnit != null && originalY != null) xUnit.value() - originalY else 0f
                if (dx != 0f || dy != 0f) {
                    val handler = capB as SemanticsHandler
                    val key = state.nodeId
                    val prevKey = handler.toVirtualId(key)
                    val wrapper = handler.currentNodes().get(handler.focusedNodeId) as NodeWrapper?
                    if (wrapper != null) {
                        try {
                            // If the bounds cannot be read, the exception is dropped and the
                            // invalidate below still runs.
                            handler.focusedNodeInfo?.let { node ->
                                val bounds = handler.boundsInScreen(wrapper)
                                node.info.setBoundsInScreen(bounds)
                            }
                        } catch (e: IllegalStateException) {
                            // bounds are not available; skip the update
                        }
                    }
                    handler.view.invalidate()
                    val wrapper2 = handler.currentNodes().get(prevKey) as NodeWrapper?
                    val layoutNode = wrapper2?.node?.layoutNode
                    if (layoutNode != null) {
                        // The ranges are stored under the virtual id, not under the raw node id.
                        if (xAccessor != null) handler.horizontalRanges.set(prevKey, xAccessor)
                        if (xUnit != null) handler.verticalRanges.set(prevKey, xUnit)
                        handler.sendSubtreeChange(layoutNode)
                    }
                }
                // The last readings are refreshed even when nothing moved, so the next delta is
                // measured from now.
                if (xAccessor != null) state.lastX = xAccessor.value()
                if (xUnit != null) state.lastY = xUnit.value()
                return Unit
            }
            5 -> {
                val existingClip = capA as OptionalOffset?
                return if (existingClip != null) existingClip else {
                    val measureScope = capB as MeasureScopeHolder
                    val layoutNode = if (measureScope.node().isAttached) measureScope else null
                    layoutNode?.let { BoundsFactory.create(0L, SizeConversions.toSize(it.size)) }
                }
            }
            6 -> {
                val value = capA as TextFieldValueHolder
                @Suppress("UNCHECKED_CAST")
                val state = capB as MutableState<TextFieldValueHolder>
                // The text alone never triggers an update; only a change in selection or
                // composition replaces the held value.
                if (value.selection == state.value.selection &&
                    value.composition == state.value.composition
                ) {
                    // same selection and composition: keep the held value
                } else {
                    state.value = value
                }
                return Unit
            }
            7 -> {
                val state = capA as TextFieldState
                val action = (capB as KeyboardInputEvent).imeAction
                state.onImeAction.invoke(TextFieldSelection(action))
                // This always reports true once the IME action has been forwarded.
                return true
            }
            8 -> {
                val base = capA as Context
                // the holder is only type-checked; the file name is fixed
                capB as FileNameHolder
                val fileName = "session" + ".preferences_pb"
                // The result is, for example, filesDir/datastore/session.preferences_pb under the
                // application context.
                return File(base.applicationContext.filesDir, "datastore/" + fileName)
            }
            9 -> {
                val scope = capA as CoroutineContext
                val block = capB as ContextHolder
                return io.ktor.utils.io.w_2.a(IoDispatcher.instance, scope, false, FlowCollector(block, null)).k
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val viewportSize = (capB as MutableState<SizeValue>).value.packed
                val controller = capA as TextFieldController
                val currentOffset = controller.dragPosition()
                // packed "unspecified" offset
                var result = 9205357640488583168L
                if (currentOffset != null) {
                    val layout = controller.state?.let { it.delegate.text }
                    if (layout != null && layout.content.length != 0) {
                        val handle = controller.draggingHandle.value as SelectionMode?
                        if (handle != null) {
                            val offset = when (handle) {
                                SelectionMode.Cursor, SelectionMode.SelectionStart -> controller.textValue().selection.start
                                SelectionMode.SelectionEnd -> controller.textValue().selection.end
                            }
                            val layoutState = controller.state?.layoutResult()
                            if (layoutState != null) {
                                val underline = controller.state?.let { it.delegate.text }
                                if (underline != null) {
                                    // The offset is clamped to the text length so that
                                    // lineForOffset always gets an index inside the text.
                                    val seedOffset = controller.offsetMapping.toTransformed(offset)
                                        .coerceIn(0, underline.content.length)
                                    val rawOffset = OffsetValue.x(layoutState.translate(currentOffset.packed))
                                    val paragraph = layoutState.layout
                                    val line = paragraph.lineForOffset(seedOffset)
                                    val start = paragraph.lineLeft(line); val end = paragraph.lineRight(line)
                                    // Line left and right may come in either order, so x is
                                    // clamped between their min and max.
                                    val lineX = rawOffset.coerceIn(minOf(start, end), maxOf(start, end))
                                    // A zero viewport size skips the distance check. Otherwise the
                                    // raw x may stray from the clamped line x by at most half the
                                    // viewport width, held in the upper 32 bits; a width of 400
                                    // allows 200.
                                    if (SizeValue.areEqual(viewportSize, 0L) || !(Math.abs(rawOffset - lineX) > (viewportSize shr 32).toInt() / 2)) {
                                        val bounds = paragraph.metrics
                                        val top = bounds.lineTop(line)
                                        // The y value is the vertical middle of the line. With a
                                        // top of 10 and a bottom of 30 it is 20.
                                        result = ProxyUtils.packOffset(lineX, (bounds.lineBottom(line) - top) / 2 + top)
                                    }
                                }
                            }
                        }
                    }
                }
                return OffsetValue(result)
            }
            11 -> {
                val values = capA as IndexedObjectSet
                val keys = values.elements
                val metadata = values.metadata
                var i = 0
                var j: Int
                var l: Long
                var slotBits: Int
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    while (true) {
                        l = metadata[i]
                        // Each metadata long covers eight slots, one per byte. A group is scanned
                        // only when this mask test says at least one of its slots holds an
                        // element.
                        if (l and (l.inv() shl 7) and -9187201950435737472L != -9187201950435737472L) {
                            // This is 7 on the final group (i == lastIndex makes the shifted term
                            // 1) and 8 on every earlier group (i < lastIndex makes it 0).
                            slotBits = 8 - (i - lastIndex).inv().ushr(31)
                            j = 0
                            while (true) {
                                if (j >= slotBits) break
                                // Only a slot whose low byte is below 128 holds an element.
                                // Shifting by 8 after each slot moves the next slot's byte into
                                // place.
                                if ((l and 0xffL) < 128L) {
                                    // Eight slots per group: for example, i = 2 and j = 3 read
                                    // keys[19].
                                    val element = keys[(i shl 3) + j]
                                    (capB as MutableSet).accept(element)
                                }
                                l = l shr 8; ++j
                            }
                            // A group shorter than eight can only be the final one, so the scan
                            // ends there.
                            if (slotBits != 8) break
                        }
                        if (i == lastIndex) { break }; i = i + 1
                    }
                }
                return Unit
            }
            12 -> {
                (capA as FragmentEffect).handle(capB as PointerEvent, false)
                return Unit
            }
            13 -> {
                // Level 2 is Log.VERBOSE.
                if (Log.isLoggable("FragmentManager", 2)) Log.v("FragmentManager", "Animating to start")
                val anim = capA as androidx.fragment.app.o_2
                val listenerHolder = anim.f
                listenerHolder.d(anim.q!!, androidx.fragment.app.d_2(2, anim, capB as ViewGroup))
                return Unit
            }
            14 -> {
                (capA as ListenerHolder).onProgress(capB as AnimatedProgress)
                return Unit
            }
        }
        // any other kind
        (capA as ChannelHolder).offer(capB)
        // Any kind outside 0 to 14 lands here and offers capB to the channel.
        return Unit
    }
}
