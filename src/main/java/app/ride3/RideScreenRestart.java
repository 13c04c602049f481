/*
 * A two-argument function object that calls either RideScreenKt.RideScreen or
 * RideScreenKt.RideBody again, using nine values captured at construction and the composer it
 * receives. invoke casts the composer to Q.q and copies every field into locals. It then derives
 * the flags to pass on by setting bit 0 and calling Q.e_2.F, and finally uses mode to pick which
 * of the two targets to call. Only the field named state changes type between the two targets.
 */
package app.ride3;

import app.model.Ride;
import app.ride.RideScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * The constructor chosen fixes both mode and the type of state. The Ride constructor sets mode 1
 * with a Ride. The other constructor sets mode 0 with a Function0. The casts at the calls below
 * depend on that pairing.
 */
public final class RideScreenRestart implements Function2 {
    public final Function3 content;
    public final int flags;
    public final PostTripActions host;
    public final Function0 onStart;
    public final Function0 onStop;
    public final Function1 onChange;
    public final Function4 panel;
    public final RideUiState uiState;
    /**
     * Typed as Object so that one field serves both targets. The two casts at the calls in invoke
     * are the only places it gains a type, and a null value passes either cast.
     */
    public final Object state;
    public final int mode;

    @Override
    public Object invoke(Object composer, Object _synthetic) {
        int updatedFlags;
        RideUiState uiState;
        Function1 onChange;
        Function0 function0;
        Function0 function02;
        Object state;
        PostTripActions host;
        Function3 content;
        Function4 panel;
        // A composer of any other type throws ClassCastException here, in both modes, before mode
        // is even read.
        Q.q c = (Q.q) composer;
        // Both branches copy the same fields, so only the call after the switch differs between
        // modes.
        switch (this.mode) {
            case 0:
                state = this.state;
                uiState = this.uiState;
                onChange = this.onChange;
                function0 = this.onStart;
                function02 = this.onStop;
                host = this.host;
                content = this.content;
                panel = this.panel;
                break;
            default: // mode 1: Delegates to RideScreenKt.RideBody
                ((Number) _synthetic).intValue();
                state = this.state;
                uiState = this.uiState;
                onChange = this.onChange;
                function0 = this.onStart;
                function02 = this.onStop;
                host = this.host;
                content = this.content;
                panel = this.panel;
                break;
        }
        // Bit 0 is always set on the passed flags, so 4 becomes 5 and 5 stays 5.
        updatedFlags = Q.e_2.F(this.flags | 1);
        // Because mode is tested again here, every nonzero mode reaches RideBody, not just 1,
        // which matches the switch's default branch.
        if (this.mode == 0) {
            // Here state goes fifth as a Function0, while RideBody takes it first as a Ride.
            RideScreenKt.RideScreen(uiState, onChange, function0, function02, (Function0) state, host, content, panel, c, updatedFlags);
        } else {
            RideScreenKt.RideBody((Ride) state, uiState, onChange, function0, function02, host, content, panel, c, updatedFlags);
        }
        return Unit.INSTANCE;
    }

    /**
     * The Ride goes first and is stored in state. The parameters after it follow the same order as
     * RideBody's own arguments, so a caller can pass them straight through.
     */
    public RideScreenRestart(Ride ride, RideUiState rideUiState, Function1 function1, Function0 function0, Function0 function02, PostTripActions host, Function3 function3, Function4 function4, int flags) {
        this.mode = 1; // RideBody callers
        this.state = ride;
        this.uiState = rideUiState;
        this.onChange = function1;
        this.onStart = function0;
        this.onStop = function02;
        this.host = host;
        this.content = function3;
        this.panel = function4;
        this.flags = flags;
    }

    /**
     * function03 is kept in state rather than a named callback field. It reaches RideScreen as the
     * fifth argument.
     */
    public RideScreenRestart(RideUiState rideUiState, Function1 onChange, Function0 function0, Function0 function02, Function0 function03, PostTripActions host, Function3 content, Function4 panel, int flags) {
        this.mode = 0; // RideScreen callers
        this.uiState = rideUiState;
        this.onChange = onChange;
        this.onStart = function0;
        this.onStop = function02;
        this.state = function03;
        this.host = host;
        this.content = content;
        this.panel = panel;
        this.flags = flags;
    }
}
