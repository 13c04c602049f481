/*
 * Renders one of ten composable bodies chosen by index. Each of 0 through 8 has its own branch
 * that returns, and any other index falls through to the update-ready summary at the end. Every
 * branch casts p1 to the composer Q.q, p2 to a Number of flags, and receiver and argument to the
 * types that body needs, so an instance built with a mismatched index and values throws
 * ClassCastException when invoked. MapReadyCoroutine builds index 0 with its controller and
 * content lambda. Branches that pass click handlers read composer.G(), rebuild the handler when an
 * input check is true or the stored value is the Q.m_2.a marker, and store the new one with
 * composer.b0.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.LayoutDirection
import app.actions.DiscardUpdateAction
import app.contacts.CallContactAction
import app.ride3.CallPhoneAction
import app.emergency.CancelDialogButtons
import app.mappicker.MapNavIcons
import app.mappicker.PickerAction
import app.model.SosResult
import app.ride3.TextFieldAction
import app.jalvefen.rider.StatusLevel
import app.safety.ConfirmSosAction
import app.safety.RideSafetyState
import app.safety.SafetyButtons
import app.safety.TripSafetyViewModel
import app.ui.colors.AppTheme
import app.update.UpdateContent
import app.updates.InstalledState
import app.updates.UpdateButtons
import app.updates.UpdateInfo
import app.updates.UpdateManager
import app.updates.UpdateState

/**
 * Composable content lambdas shared by several screens; [index] selects the body,
 * [receiver] and [argument] are the captured values.
 */
class ScreenContentLambda(
    val index: Int,
    val receiver: Any?,
    val argument: Any?
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every case returns Unit from inside its branch, so the code after this when runs only
        // for an index outside 0 to 8, such as 9 or -1.
        when (index) {
            0 -> {
                val composer = p1 as Q.q
                // The body is skipped only when the low two bits of p2 equal 2 and composer.x()
                // returns true. For p2 = 6, 6 and 3 is 2, so x() decides; for p2 = 7 the result is
                // 3 and the body always runs. Every branch opens with this same test.
                if (((p2 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    // Map node: applies the map state to the map and provides the content
                    composer.R(-2039993954)
                    val currentApplier = composer.a
                    // The applier must be the V4.A_2 that MapReadyCoroutine installs; its d field
                    // supplies the map and its e field is the view whose accessibility setting
                    // changes below.
                    val applier = currentApplier as V4.A_2
                    val mapState = receiver as V4.j0_2
                    // When the boolean in mapState.a is true, the view and all its descendants are
                    // excluded from accessibility services.
                    if (mapState.a.getValue() as Boolean) {
                        applier.e.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
                    }
                    val density = composer.k(B0.G0_2.f) as V0.b_2
                    val layoutDirection = composer.k(B0.G0_2.l) as LayoutDirection
                    composer.R(-513396093)
                    val stateChanged = composer.f(mapState)
                    val map = applier.d
                    // Kotlin's or evaluates both sides, so all four checks run on every pass
                    // whatever the earlier ones return, and the factory is rebuilt when any of
                    // them is true.
                    val invalid = stateChanged or composer.h(map) or composer.f(density) or composer.f(layoutDirection)
                    var factory = composer.G()
                    if (invalid || factory === Q.m_2.a) {
                        // The new factory captures the current state, map, density and layout
                        // direction, and is stored so later passes reuse it until one of those
                        // four inputs changes.
                        factory = V4.g0_2(mapState, map, density, layoutDirection)
                        composer.b0(factory)
                    }
                    val nodeFactory = factory as Function0<Any?>
                    composer.p(false)
                    if (currentApplier !is V4.A_2) {
                        Q.e_2.t()
                        throw NullPointerException()
                    }
                    composer.P()
                    // Only on the composer.O path is a node built from nodeFactory; otherwise
                    // composer.e0() is called and the factory is not invoked.
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.e0()
                    }
                    // Density, layout direction and the string in mapState.b are passed through
                    // Q.e_2.E with updaters from V4.m_2, while the properties after them go
                    // through Q.e_2.B or Q.e_2.E with V4.h0_2 updaters.
                    Q.e_2.E(composer, density, V4.m_2.m)
                    Q.e_2.E(composer, layoutDirection, V4.m_2.o)
                    Q.e_2.E(composer, mapState.b.getValue() as String?, V4.m_2.p)
                    // Each value from here on is paired with V4.h0_2 over the same map and a
                    // distinct integer. The integers run 16 to 21 and then 0 to 15, so each of the
                    // 22 values from 0 to 21 appears once; a value moved to another integer is
                    // paired with a different updater.
                    Q.e_2.E(composer, mapState.d.getValue() as PaddingValues?, V4.h0_2(map, 16))
                    if (mapState.e.getValue() != null) {
                        throw ClassCastException()
                    }
                    // The updater built with 17 always receives null, whatever mapState holds.
                    Q.e_2.B(composer, null, V4.h0_2(map, 17))
                    // mapState.a() and, further down, mapState.b() are called again for every
                    // field instead of being held in a local, so each field comes from a fresh
                    // call.
                    Q.e_2.B(composer, mapState.a().a, V4.h0_2(map, 18))
                    Q.e_2.B(composer, mapState.a().b, V4.h0_2(map, 19))
                    Q.e_2.B(composer, mapState.a().c, V4.h0_2(map, 20))
                    Q.e_2.B(composer, mapState.a().d, V4.h0_2(map, 21))
                    Q.e_2.B(composer, mapState.a().e, V4.h0_2(map, 0))
                    Q.e_2.B(composer, mapState.a().f, V4.h0_2(map, 1))
                    Q.e_2.B(composer, mapState.a().g, V4.h0_2(map, 2))
                    Q.e_2.B(composer, mapState.a().h, V4.h0_2(map, 3))
                    Q.e_2.B(composer, mapState.a().i, V4.h0_2(map, 4))
                    Q.e_2.B(composer, mapState.h.getValue() as Int?, V4.h0_2(map, 5))
                    Q.e_2.B(composer, mapState.b().a, V4.h0_2(map, 6))
                    Q.e_2.B(composer, mapState.b().b, V4.h0_2(map, 7))
                    Q.e_2.B(composer, mapState.b().c, V4.h0_2(map, 8))
                    Q.e_2.B(composer, mapState.b().d, V4.h0_2(map, 9))
                    Q.e_2.B(composer, mapState.b().e, V4.h0_2(map, 10))
                    Q.e_2.B(composer, mapState.b().f, V4.h0_2(map, 11))
                    Q.e_2.B(composer, mapState.b().g, V4.h0_2(map, 12))
                    Q.e_2.B(composer, mapState.b().h, V4.h0_2(map, 13))
                    Q.e_2.B(composer, mapState.b().i, V4.h0_2(map, 14))
                    Q.e_2.B(composer, mapState.b().j, V4.h0_2(map, 15))
                    // The camera position state is read here for its updater and read again below
                    // for the content, so both reads use the same state object.
                    val cameraPositionState = mapState.c
                    Q.e_2.E(composer, cameraPositionState.getValue() as V4.i_2?, V4.m_2.n)
                    composer.p(true)
                    composer.p(false)
                    a.a_2.q(0, composer)
                    // The content lambda received as argument is passed to Q.e_2.a together with
                    // j.a.a applied to the current camera position, along with the value 8.
                    Q.e_2.a(j.a.a(cameraPositionState.getValue() as V4.i_2?), argument as Function2<Any?, Any?, Any?>, composer, 8)
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Q.q
                if (((p2 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    val typography: N.P1_2 = AppTheme.typography
                    val shapes: N.x1_2 = AppTheme.shapes
                    val content = argument as Y.a_2
                    // Wraps the Y.a_2 content from argument with N.B0_2.a, using receiver as its
                    // N.V_2 value and the shapes and typography from AppTheme.
                    N.B0_2.a(receiver as N.V_2, shapes, typography, content, composer, 432)
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Q.q
                if (((p2 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    // Builds one container holding the close button and the title. The modifier,
                    // measure policy and constructor are prepared first, and then the policy,
                    // local map, compound key hash and modifier are applied in that order.
                    val modifier = androidx.compose.foundation.layout.b_2.h(c0.m_2.j, 8, 6)
                    val measurePolicy = B.p_2.e(c0.b_2.a, false)
                    val compoundKeyHash = composer.P
                    val localMap = composer.m()
                    val materializedModifier = c0.a_2.d(composer, modifier)
                    val constructor = A0.k.b
                    composer.V()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.e0()
                    }
                    Q.e_2.B(composer, measurePolicy, A0.k.f)
                    Q.e_2.B(composer, localMap, A0.k.e)
                    val setCompoundKeyHash = A0.k.g
                    // The hash setter runs when composer.O is set or when the value from
                    // composer.G() differs from the current compound key hash; the other layouts
                    // below repeat this step.
                    if (composer.O || composer.G() != compoundKeyHash) {
                        n.b1_2.l(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash)
                    }
                    Q.e_2.B(composer, materializedModifier, A0.k.d)
                    val boxScope = androidx.compose.foundation.layout.a_2.a
                    // The close button is aligned with c0.b_2.d and tagged closeMap, and the title
                    // is aligned with c0.b_2.e. Receiver is the close callback and argument is the
                    // title text.
                    val closeModifier = androidx.compose.ui.platform.a_2.a(boxScope.a(c0.b_2.d), "closeMap")
                    val closeIcon = MapNavIcons.closeIcon
                    N.k1_2.f(receiver as Function0<Unit>, closeModifier, false, null, null, closeIcon, composer, 196608, 28)
                    // The title style is field h of the N.P1_2 read through N.R1_2.a.
                    val titleStyle = (composer.k(N.R1_2.a) as N.P1_2).h
                    val titleModifier = boxScope.a(c0.b_2.e)
                    N.M1_2.b(argument as String, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 0, 0, 65532)
                    composer.p(true)
                }
                return Unit
            }
            3 -> {
                val composer = p1 as Q.q
                if (((p2 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else if ((receiver as String).length > 0) {
                    composer.R(-1644362014)
                    val onValueChange = argument as Function1<Any?, Any?>
                    val changed = composer.f(onValueChange)
                    var remembered = composer.G()
                    if (changed || remembered === Q.m_2.a) {
                        // TextFieldAction is rebuilt only when onValueChange changes, so the same
                        // handler is reused while the field keeps one callback.
                        remembered = TextFieldAction(1, onValueChange)
                        composer.b0(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    composer.p(false)
                    N.k1_2.f(onClick, null, false, null, null, FieldIcons.clearIcon, composer, 196608, 30)
                }
                return Unit
            }
            4 -> {
                val composer = p1 as Q.q
                if (((p2 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    composer.R(1347179690)
                    val onResult = receiver as Function1<Any?, Any?>
                    val changed = composer.f(onResult)
                    val dialogState = argument as Q.d0_2<*>
                    val invalid = changed or composer.f(dialogState)
                    var remembered = composer.G()
                    if (invalid || remembered === Q.m_2.a) {
                        // PickerAction captures both onResult and the dialog state, so a change to
                        // either one rebuilds it.
                        remembered = PickerAction(onResult, dialogState, 1)
                        composer.b0(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    composer.p(false)
                    // The cancel button is tagged confirmCancel and labelled with
                    // CancelDialogButtons.cancelLabel.
                    N.k1_2.h(onClick, androidx.compose.ui.platform.a_2.a(c0.m_2.j, "confirmCancel"), false, null,
                        null, null, null, null, null, CancelDialogButtons.cancelLabel, composer, 805306416, 508)
                }
                return Unit
            }
            5 -> {
                val composer = p1 as Q.q
                if (((p2 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else if (!(receiver as RideSafetyState).sosSent) {
                    val label = SafetyButtons.actionLabel
                    N.k1_2.h(argument as Function0<Unit>, null, false, null, null, null, null, null, null, label, composer, 805306368,
                        510)
                }
                return Unit
            }
            6 -> {
                val composer = p1 as Q.q
                if (((p2 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    composer.R(335975753)
                    val dialogState = receiver as Q.d0_2<*>
                    val changed = composer.f(dialogState)
                    val viewModel = argument as TripSafetyViewModel
                    // The dialog state is checked with composer.f and the view model with
                    // composer.h; if either check is true, ConfirmSosAction is rebuilt.
                    val invalid = changed or composer.h(viewModel)
                    var remembered = composer.G()
                    if (invalid || remembered === Q.m_2.a) {
                        remembered = ConfirmSosAction(viewModel, dialogState, 1)
                        composer.b0(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    composer.p(false)
                    // The confirm button is tagged confirmSos and labelled with
                    // SafetyButtons.confirmSosLabel.
                    N.k1_2.h(onClick, androidx.compose.ui.platform.a_2.a(c0.m_2.j, "confirmSos"), false, null, null,
                        null, null, null, null, SafetyButtons.confirmSosLabel, composer, 805306416, 508)
                }
                return Unit
            }
            7 -> {
                val composer = p1 as Q.q
                if (((p2 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    // Stacks four kinds of content with B.k.g(10) spacing: the SOS title, the
                    // emergency numbers, a call button for the first number found, and one call
                    // button for each contact.
                    val spacing = B.k.g(10)
                    val modifier = c0.m_2.j
                    val measurePolicy = B.t_2.a(spacing, c0.b_2.m, composer, 6)
                    val compoundKeyHash = composer.P
                    val localMap = composer.m()
                    val materializedModifier = c0.a_2.d(composer, modifier)
                    val constructor = A0.k.b
                    composer.V()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.e0()
                    }
                    Q.e_2.B(composer, measurePolicy, A0.k.f)
                    Q.e_2.B(composer, localMap, A0.k.e)
                    val setCompoundKeyHash = A0.k.g
                    if (composer.O || composer.G() != compoundKeyHash) {
                        n.b1_2.l(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash)
                    }
                    Q.e_2.B(composer, materializedModifier, A0.k.d)
                    val sosResult = receiver as SosResult
                    N.M1_2.b(sosResult.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070)
                    val level = StatusLevel.Danger
                    val icon = d7.d_2.r()
                    a.a_2.m(sosResult.emergencyNumbers, null, level, icon, "Emergency numbers", composer, 24960, 2)
                    val text = sosResult.emergencyNumbers
                    // First phone-number-like sequence in the emergency text
                    val number = Regex("\\+?\\d{3,15}").find(text)?.value
                    composer.R(2013961857)
                    val empty = Q.m_2.a
                    val context = argument as Context
                    // The regex takes the first run of 3 to 15 digits, with an optional plus sign
                    // before it. For the text Police 110, ambulance 112 it yields 110, so the
                    // label is Call 110. For 555 1234 it yields 555, because the space ends the
                    // run. Text with no such run gives null and no button.
                    if (number != null) {
                        val label = "Call $number"
                        composer.R(-682629261)
                        // The remembered CallPhoneAction is rebuilt when the context or the
                        // matched number changes, so a new number in the text replaces the old
                        // handler.
                        val invalid = composer.h(context) or composer.f(number)
                        var remembered = composer.G()
                        if (invalid || remembered === empty) {
                            remembered = CallPhoneAction(1, context, number)
                            composer.b0(remembered)
                        }
                        val onClick = remembered as Function0<Unit>
                        composer.p(false)
                        a.a_2.h(label, onClick, null, d7.d_2.r(), false, false, composer, 0, 52)
                    }
                    composer.p(false)
                    composer.R(2013967092)
                    // An empty contact list emits no buttons. Each iteration wraps its handler
                    // lookup in composer.R with the same key.
                    for (contact in sosResult.contacts) {
                        val label = "Call " + contact.name
                        composer.R(-682623655)
                        val invalid = composer.h(context) or composer.f(contact)
                        var remembered = composer.G()
                        // Each contact gets its own remembered CallContactAction, which is rebuilt
                        // when the context or that contact changes.
                        if (invalid || remembered === empty) {
                            remembered = CallContactAction(10, context, contact)
                            composer.b0(remembered)
                        }
                        val onClick = remembered as Function0<Unit>
                        composer.p(false)
                        a.a_2.t(label, onClick, null, n3.e_2.B(), false, composer, 0, 20)
                    }
                    composer.p(false)
                    composer.p(true)
                }
                return Unit
            }
            8 -> {
                val composer = p1 as Q.q
                if (((p2 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else if ((receiver as UpdateState) !is InstalledState) {
                    composer.R(491981382)
                    val manager = argument as UpdateManager
                    val changed = composer.h(manager)
                    var remembered = composer.G()
                    if (changed || remembered === Q.m_2.a) {
                        // DiscardUpdateAction depends only on manager, so it is kept across
                        // update-state changes and rebuilt only when a different manager arrives.
                        remembered = DiscardUpdateAction(manager, 11)
                        composer.b0(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    composer.p(false)
                    N.k1_2.h(onClick, null, false, null, null, null, null, null, null, UpdateButtons.actionLabel, composer, 805306368, 510)
                }
                return Unit
            }
        }
        // Update-ready summary
        val composer = p1 as Q.q
        // Any index outside 0 to 8 reaches this summary, with receiver cast to UpdateInfo and
        // argument cast to UpdateState.
        if (((p2 as Number).toInt() and 3) == 2 && composer.x()) {
            composer.L()
        } else {
            val modifier = k1.h_2.i(androidx.compose.foundation.layout.c_2.f(c0.m_2.j, 0.0f, 360, 1),
                k1.h_2.h(composer))
            // Items in this container are spaced by B.k.g(12), and its modifier comes from
            // k1.h_2.i applied with k1.h_2.h(composer).
            val measurePolicy = B.t_2.a(B.k.g(12), c0.b_2.m, composer, 6)
            val compoundKeyHash = composer.P
            val localMap = composer.m()
            val materializedModifier = c0.a_2.d(composer, modifier)
            val constructor = A0.k.b
            composer.V()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.e0()
            }
            Q.e_2.B(composer, measurePolicy, A0.k.f)
            Q.e_2.B(composer, localMap, A0.k.e)
            val setCompoundKeyHash = A0.k.g
            if (composer.O || composer.G() != compoundKeyHash) {
                n.b1_2.l(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash)
            }
            Q.e_2.B(composer, materializedModifier, A0.k.d)
            val info = receiver as UpdateInfo
            // The headline embeds info.versionName, and the text from
            // UpdateContent.formatSize(info.size) in parentheses.
            val size = UpdateContent.formatSize(info.size)
            N.M1_2.b("Roadster " + info.versionName + " is ready (" + size + ").", null, 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            composer.R(-632138307)
            val notes = info.releaseNotes
            // Release notes render only when B6.l_2.f0 returns false for them. The composer.R call
            // before this check and the composer.p call after it run on both paths.
            if (!B6.l_2.f0(notes)) {
                UpdateContent.ReleaseNotes(notes, composer, 0)
            }
            composer.p(false)
            // UpdateStatus comes last and takes argument as the UpdateState, so this index needs
            // receiver and argument paired as UpdateInfo and UpdateState.
            UpdateContent.UpdateStatus(argument as UpdateState, composer, 0)
            composer.p(true)
        }
        return Unit
    }
}
