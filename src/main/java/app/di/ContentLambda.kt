/*
 * Builds the activity's screen content as function objects that nest by index. An index other than
 * 0, 1 or 2 wraps index 2 in AppTheme, index 2 wraps index 1 in UpdateGate, and index 1 wraps
 * index 0 through E1_2.a. Index 0 opens an outer node holding an optional call and then an inner
 * weighted node holding AppRootHost for the activity's mapPicker. Each layer creates the next as a
 * new ContentLambda over the same activity, passed through Y.f_2.b under its own fixed key.
 * networkMonitor, mapPicker and updater are read inside invoke, so they must be set on the
 * activity before the content first runs.
 */
package app.di

import B.V_2
import N.E1_2
import B.LayoutWeightElement
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.map.AppRootHost
import app.ui.colors.AppTheme
import app.updates.UpdateGate
import com.jalvefen.passenger.MainActivity
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function2
import n.b1_2

class ContentLambda(
    val activity: MainActivity,
    val index: Int,
) : Function2<Q.q, Int, Unit> {

    /**
     * Every branch starts with the same early exit. When the low two bits of p2 equal 2 and p1.x()
     * returns true, p1.L() runs and nothing else is emitted. For example, p2 = 6 gives 6 and 3 =
     * 2.
     */
    override fun invoke(p1: Q.q, p2: Int) {
        when (index) {
            0 -> {
                if ((p2 and 3) == 2 && p1.x()) {
                    p1.L()
                    return
                }
                val networkMonitor = activity.networkMonitor
                // The cast throws ClassCastException if p1.k(S1.n_2.a) yields something that is
                // not a LifecycleOwner.
                val lifecycleOwner = p1.k(S1.n_2.a) as LifecycleOwner
                // online.value is later cast to Boolean, so networkMonitor.isOnline must deliver
                // Boolean values or that cast fails.
                val online = n3.e_2.p(
                    networkMonitor.isOnline,
                    true,
                    lifecycleOwner.lifecycle,
                    Lifecycle.State.STARTED,
                    EmptyCoroutineContext,
                    p1,
                    48
                )
                val columnModifier = c0.a_2.b(androidx.compose.foundation.layout.c_2.b, B0.r_2.q_2, V_2(3, 5))
                val columnPolicy = B.t_2.a(B.k.c, c0.b_2.m, p1, 0)
                // The hash is read before the node is opened and is compared against p1.G()
                // further down.
                val columnKeyHash = p1.P
                val columnLocals = p1.m()
                val columnNodeModifier = c0.a_2.d(p1, columnModifier)
                val nodeFactory = A0.k.b
                p1.V()
                // p1.O picks between p1.l(nodeFactory) and p1.e0(). The same flag makes the
                // key-hash setter run unconditionally, and the inner node repeats the same choice.
                if (p1.O) {
                    p1.l(nodeFactory)
                } else {
                    p1.e0()
                }
                val setMeasurePolicy = A0.k.f
                Q.e_2.B(p1, columnPolicy, setMeasurePolicy)
                val setLocals = A0.k.e
                Q.e_2.B(p1, columnLocals, setLocals)
                val setKeyHash = A0.k.g
                // The key-hash setter runs only when p1.O is true or the stored value differs from
                // columnKeyHash, so an unchanged hash is not written again.
                if (p1.O || p1.G() != columnKeyHash) {
                    b1_2.l(columnKeyHash, p1, columnKeyHash, setKeyHash)
                }
                val setModifier = A0.k.d
                Q.e_2.B(p1, columnNodeModifier, setModifier)
                p1.R(-2129413272)
                // Only emitted while the collected network state is false
                if (!(online.value as Boolean)) {
                    a.a_2.s(null, p1, 0)
                }
                p1.p(false)
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                val weightElement = LayoutWeightElement(kotlin.ranges.a_2.p(1.0f, Float.MAX_VALUE), true)
                // The inner node reuses the outer node's factory, setters and key-hash check, but
                // its modifier comes from the weight element rather than the outer modifier.
                val boxPolicy = B.p_2.e(c0.b_2.a, false)
                val boxKeyHash = p1.P
                val boxLocals = p1.m()
                val boxNodeModifier = c0.a_2.d(p1, weightElement)
                p1.V()
                if (p1.O) {
                    p1.l(nodeFactory)
                } else {
                    p1.e0()
                }
                Q.e_2.B(p1, boxPolicy, setMeasurePolicy)
                Q.e_2.B(p1, boxLocals, setLocals)
                if (p1.O || p1.G() != boxKeyHash) {
                    b1_2.l(boxKeyHash, p1, boxKeyHash, setKeyHash)
                }
                Q.e_2.B(p1, boxNodeModifier, setModifier)
                val mapPicker = activity.mapPicker
                AppRootHost(mapPicker, null, p1, 0)
                // There is one p1.p(true) for each of the two p1.V() calls, with the inner node's
                // first.
                p1.p(true)
                p1.p(true)
            }
            1 -> {
                if ((p2 and 3) == 2 && p1.x()) {
                    p1.L()
                    return
                }
                // Index 1 adds no state of its own. It only hands a new index-0 lambda, keyed
                // -879232449, to E1_2.a.
                E1_2.a(
                    androidx.compose.foundation.layout.c_2.b, null, 0L, 0L, 0.0f, 0.0f, null,
                    Y.f_2.b(-879232449, ContentLambda(activity, 0), p1),
                    p1,
                    12582918,
                    126
                )
            }
            2 -> {
                if ((p2 and 3) == 2 && p1.x()) {
                    p1.L()
                    return
                }
                // updater is read each time this branch runs and goes to UpdateGate with a new
                // index-1 lambda as its content.
                val updater = activity.updater
                UpdateGate(
                    updater,
                    Y.f_2.b(1009293946, ContentLambda(activity, 1), p1),
                    p1,
                    56
                )
            }
            else -> {
                if ((p2 and 3) == 2 && p1.x()) {
                    p1.L()
                    return
                }
                // Index 3 and every other unlisted value land here. AppTheme receives false and a
                // new index-2 lambda, so this branch drives the whole chain down to index 0.
                AppTheme(
                    false,
                    Y.f_2.b(1509371260, ContentLambda(activity, 2), p1),
                    p1,
                    48
                )
            }
        }
    }
}
