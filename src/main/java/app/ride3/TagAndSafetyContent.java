/*
 * A two-argument function object that draws one of four small pieces of UI, chosen by mode: a
 * rating tag's label, a remove icon for an emergency contact, the report button's text, or a
 * button that calls dismissSos. Every branch casts the composer to Q.q and applies the same test
 * on the second argument, then either draws or calls L(). Only the last branch keeps anything
 * across calls: it remembers its click handler through G() and b0().
 */
package app.ride3;

import app.callbacks.ObjectHelper;
import app.actions.ViewModelAction;
import app.model.EmergencyContact;
import app.model.RatingTag;
import app.safety.RideSafetyState;
import app.safety.SafetyButtons;
import app.safety.TripSafetyViewModel;

import N.M1_2;
import N.V_2;
import N.Y_2;
import N.k1_2;
import N.z0_2;

import j0.Q_2;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

/**
 * The type of target depends on mode: 0 is RatingTag, 1 is EmergencyContact, 2 is RideSafetyState,
 * and any other mode is TripSafetyViewModel. A mismatched pair fails with ClassCastException at
 * the cast.
 */
public final class TagAndSafetyContent implements Function2 {
    /**
     * Holds a different model type for each mode. It is cast only inside the matching case, so a
     * given instance always reads it as a single type.
     */
    public final Object target;
    public final int mode;

    @Override
    public Object invoke(Object composer, Object _synthetic) {
        Object panelTarget = this.target;
        // Modes 3, 7 or -1 all fall through to default, so any value outside 0 to 2 is treated as
        // the SOS case and needs a TripSafetyViewModel.
        switch (this.mode) {
            case 0:
                Q.q c1 = (Q.q) composer;
                // As in every branch, content is skipped via L() only when the low two bits of the
                // second argument equal 2 and x() returns true.
                if ((((Number) _synthetic).intValue() & 3) != 2 || !c1.x()) {
                    // Only getLabel() is read from the tag. The other arguments are the same fixed
                    // literals as in the report branch, so the two texts are drawn with identical
                    // settings.
                    M1_2.b(((RatingTag) panelTarget).getLabel(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Q.q) composer, 0, 0, 131070);
                } else {
                    c1.L();
                }
                return Unit.INSTANCE;
            case 1:
                Q.q c2 = (Q.q) composer;
                // Java string concatenation turns a null getName() into the word null, so such a
                // contact is described as "Remove null" rather than causing a failure.
                if ((((Number) _synthetic).intValue() & 3) != 2 || !c2.x()) {
                    // The delete icon is built on first use and kept in a.a_2.f, so this path code
                    // runs at most once while that field holds it.
                    androidx.compose.ui.graphics.vector.ImageVector icon = a.a_2.f;
                    if (icon == null) {
                        p0.d_2 name = new p0.d_2("Rounded.Delete", false);
                        EmptyList stroke = p0.A_2.a;
                        Q_2 fill = new Q_2(j0.t_2.b);
                        C2.f_2 path = ObjectHelper.startPath(6.0f, 19.0f);
                        path.f(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.j(8.0f);
                        path.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.r(9.0f);
                        path.f(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path.i(8.0f);
                        path.f(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.s(10.0f);
                        path.d();
                        path.n(18.0f, 4.0f);
                        path.j(-2.5f);
                        path.m(-0.71f, -0.71f);
                        path.f(-0.18f, -0.18f, -0.44f, -0.29f, -0.7f, -0.29f);
                        path.i(9.91f);
                        path.f(-0.26f, 0.0f, -0.52f, 0.11f, -0.7f, 0.29f);
                        path.l(8.5f, 4.0f);
                        path.i(6.0f);
                        path.f(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        path.p(0.45f, 1.0f, 1.0f, 1.0f);
                        path.j(12.0f);
                        path.f(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.p(-0.45f, -1.0f, -1.0f, -1.0f);
                        path.d();
                        p0.d_2.a(name, path.j, fill);
                        icon = name.b();
                        // The field is static, so after the first contact row builds the vector,
                        // every later instance, for any contact, skips the builder entirely.
                        a.a_2.f = icon;
                    }
                    // The description is "Remove " followed by the contact's name, so each
                    // contact's button is announced separately.
                    z0_2.a(icon, "Remove " + ((EmergencyContact) panelTarget).getName(), null, ((V_2) c2.k(Y_2.a)).w, (Q.q) composer, 0, 4);
                } else {
                    c2.L();
                }
                return Unit.INSTANCE;
            case 2:
                Q.q c3 = (Q.q) composer;
                // reportSent is read each time invoke runs, so the text reflects the
                // RideSafetyState given at construction as it stands at that moment.
                if ((((Number) _synthetic).intValue() & 3) != 2 || !c3.x()) {
                    // The label follows reportSent, switching from "Report a problem" to "Report
                    // sent" once it is true.
                    M1_2.b(((RideSafetyState) panelTarget).getReportSent() ? "Report sent" : "Report a problem", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Q.q) composer, 0, 0, 131070);
                } else {
                    c3.L();
                }
                return Unit.INSTANCE;
            default:
                Q.q c4 = (Q.q) composer;
                if ((((Number) _synthetic).intValue() & 3) != 2 || !c4.x()) {
                    // This is the only branch that calls R, with its own fixed key, and the
                    // p(false) further down is its matching call.
                    c4.R(-1300642026);
                    TripSafetyViewModel vm = (TripSafetyViewModel) panelTarget;
                    // A new ViewModelAction bound to dismissSos is created only when h(vm) is true
                    // or G() returns the Q.m_2.a marker. Otherwise the stored one is reused, so
                    // the click handler stays the same instance while vm is unchanged.
                    boolean changed = c4.h(vm);
                    Object rememberedValue = c4.G();
                    if (changed || rememberedValue == Q.m_2.a) {
                        // Names the target by its Kotlin name and its JVM descriptor, meaning a
                        // dismissSos that takes no arguments and returns void. The other integers
                        // are passed through as they stand.
                        rememberedValue = new ViewModelAction(0, vm, TripSafetyViewModel.class, "dismissSos", "dismissSos()V", 0, 26);
                        c4.b0(rememberedValue);
                    }
                    // Whatever G() returned is cast to KFunction and then to Function0, so a
                    // stored value of any other type would throw ClassCastException here.
                    KFunction function = (KFunction) rememberedValue;
                    // This closes the group opened by R above, and it runs before k1_2.h receives
                    // the handler.
                    c4.p(false);
                    // The label is the shared SafetyButtons.dismissSosLabel, and the remembered
                    // handler is the only click action passed.
                    k1_2.h((Function0) function, null, false, null, null, null, null, null, null, SafetyButtons.dismissSosLabel, (Q.q) composer, 805306368, 510);
                } else {
                    c4.L();
                }
                return Unit.INSTANCE;
        }
    }

    public TagAndSafetyContent(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
