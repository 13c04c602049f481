/*
 * Renders reason-picking content from one invoke that branches on variant, with both branches
 * sharing the selectedReason holder. Variant 0 emits a column holding an intro text and one row
 * per CancelReason, each showing whether it matches selectedReason.value and its label, with
 * clicks going to BoundAction(7, reason, selectedReason). The other variant emits a single button
 * labeled CancelDialogSingletons.keepRideLabel whose click goes to a DismissAction over the same
 * holder. Handlers come from composer.G() and are rebuilt only when composer.f returns true for a
 * key or G returns Q.m_2.a.
 */
package app.ride3

import B.t0_2
import N.M1_2
import N.P1_2
import N.R1_2
import N.i1_2
import N.k1_2
import Q.d0_2
import Q.q
import app.common.BoundAction
import app.feedback.CancelDialogSingletons
import app.model.CancelReason
import app.state.DismissAction

// variant 0: reason list with radio buttons, else: text button.
class ReasonContent(
    val selectedReason: d0_2<*>,
    val variant: Int,
) : (Any?, Any?) -> Unit {
    /**
     * Both branches cast composerArg to q and changedArg to Number; arguments of other types throw
     * ClassCastException.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        when (variant) {
            0 -> {
                val composer = composerArg as q
                // When the low changed bits equal 2 and composer.x() is true, nothing is emitted
                // and only composer.L() runs.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    val modifier = c0.m_2.j
                    val columnPolicy = B.t_2.a(B.k.c, c0.b_2.m, composer, 0)
                    // composer.P is captured before the column is emitted and compared with
                    // composer.G() further down.
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = c0.a_2.d(composer, modifier)
                    val constructor = A0.k.b
                    // Emit the Column node.
                    composer.V()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.e0()
                    }
                    Q.e_2.B(composer, columnPolicy, A0.k.f)
                    Q.e_2.B(composer, localMap, A0.k.e)
                    val setKeyHash = A0.k.g
                    if (composer.O || composer.G() != compositeKeyHash) {
                        n.b1_2.l(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    Q.e_2.B(composer, materialized, A0.k.d)
                    val textStyle = (composer.k(R1_2.a) as P1_2).k
                    M1_2.b(
                        "Tell us why. It helps us improve Ridewell.",
                        androidx.compose.foundation.layout.b_2.j(modifier, 0.0f, 0.0f, 0.0f, 8f, 7), 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 54, 0, 65532,
                    )
                    composer.R(-278222590)
                    // Rows follow CancelReason declaration order; since value is one object and
                    // enum entries are distinct, at most one row sees selected true.
                    for (reason in CancelReason.entries) {
                        val centerVertically = c0.b_2.k
                        val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                        val selected = selectedReason.value == reason
                        val role = H0.f_2(3)
                        composer.R(2139495526)
                        // or evaluates both composer.f calls, so the handler is rebuilt when
                        // either the holder check or the reason check returns true.
                        val keysChanged = composer.f(selectedReason) or composer.f(reason)
                        var onSelect = composer.G()
                        if (keysChanged || onSelect === Q.m_2.a) {
                            onSelect = BoundAction(7, reason, selectedReason)
                            composer.b0(onSelect)
                        }
                        val onSelectClick = onSelect as () -> Unit
                        composer.p(false)
                        val selectableModifier =
                            androidx.compose.foundation.selection.b_2.b(rowModifier, selected, role, onSelectClick)
                        // Each row gets its own policy, key hash and modifier, read after its
                        // click handler is built.
                        val rowPolicy = t0_2.b(B.k.a, centerVertically, composer, 48)
                        val rowKeyHash = composer.P
                        val rowLocalMap = composer.m()
                        val rowMaterialized = c0.a_2.d(composer, selectableModifier)
                        val rowConstructor = A0.k.b
                        // Emit one Row node per reason.
                        composer.V()
                        if (composer.O) {
                            composer.l(rowConstructor)
                        } else {
                            composer.e0()
                        }
                        Q.e_2.B(composer, rowPolicy, A0.k.f)
                        Q.e_2.B(composer, rowLocalMap, A0.k.e)
                        val setRowKeyHash = A0.k.g
                        if (composer.O || composer.G() != rowKeyHash) {
                            n.b1_2.l(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
                        }
                        Q.e_2.B(composer, rowMaterialized, A0.k.d)
                        // Repeats the comparison made for selected rather than reusing that value.
                        i1_2.a(selectedReason.value == reason, null, false, null, null, composer, 48)
                        val label = reason.label
                        val padding = 12f
                        M1_2.b(
                            label,
                            androidx.compose.foundation.layout.b_2.j(modifier, padding, padding, 0.0f, padding, 4),
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0,
                            131068,
                        )
                        // p(true) pairs with this row's composer.V(), so each reason's row closes
                        // before the next begins.
                        composer.p(true)
                    }
                    // p(false) pairs with composer.R(-278222590) before the loop; the following
                    // p(true) pairs with the column's composer.V().
                    composer.p(false)
                    composer.p(true)
                }
            }
            else -> {
                val composer = composerArg as q
                if (((changedArg as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    composer.R(335983672)
                    // The click action is rebuilt only when selectedReason changes; DismissAction
                    // gets that holder and code 7.
                    val stateChanged = composer.f(selectedReason)
                    var onClick = composer.G()
                    if (stateChanged || onClick === Q.m_2.a) {
                        onClick = DismissAction(selectedReason, 7)
                        composer.b0(onClick)
                    }
                    val onButtonClick = onClick as () -> Unit
                    composer.p(false)
                    // Only the click handler and keepRideLabel are supplied here; the other
                    // parameters are left null or false.
                    k1_2.h(
                        onButtonClick, null, false, null, null, null, null, null, null,
                        CancelDialogSingletons.keepRideLabel, composer, 805306368, 510,
                    )
                }
            }
        }
    }
}
