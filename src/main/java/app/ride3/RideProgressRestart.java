/*
 * A function object that runs RideScreenKt.RideProgress again with the ride, state and flags fixed
 * by its constructor, passing on the composer it receives cast to Q.q. A first argument of another
 * type, or a second argument that is not an Integer, fails with ClassCastException before the
 * call.
 */
package app.ride3;

import app.model.Ride;
import app.ride.RideScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Both modes make the identical RideProgress call, so mode has no effect on behavior.
 */
public final class RideProgressRestart implements Function2 {
    public final RideUiState state;
    public final int flags;
    public final Ride ride;
    public final int mode;

    @Override
    public Object invoke(Object composer, Object changed) {
        int mode = this.mode;
        Q.q c2 = (Q.q) composer;
        int c = ((Integer) changed).intValue();
        switch (mode) {
            case 0:
                // The incoming second argument is not passed on. flags is sent with bit 0 forced
                // on, so flags 6 becomes 7, and a value that already has bit 0 set is unchanged.
                c = Q.e_2.F(flags | 1);
                RideScreenKt.RideProgress(ride, state, c2, c);
                return Unit.INSTANCE;
            default:
                c = Q.e_2.F(flags | 1);
                RideScreenKt.RideProgress(ride, state, c2, c);
                return Unit.INSTANCE;
        }
    }

    /**
     * The parameter order differs from the field declarations: ride comes first, then state, the
     * flags and mode, and none of them is checked.
     */
    public RideProgressRestart(Ride ride, RideUiState state, int i, int mode) {
        this.mode = mode;
        this.ride = ride;
        this.state = state;
        this.flags = i;
    }
}
