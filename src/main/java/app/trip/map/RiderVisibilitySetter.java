/*
 * Writes a fixed Boolean into a shared state holder when invoked. The value is chosen by the
 * action code given at construction, and invoke returns Unit on every path.
 */
package app.trip.map;

import Q.d0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RiderVisibilitySetter implements Function0 {
    public final int action;
    public final d0_2 state;

    public RiderVisibilitySetter(d0_2 state, int action) {
        this.action = action;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Actions 0, 1 and 6 write TRUE; 2 through 5 and every other code, negatives included,
        // write FALSE. For example, action 6 writes TRUE, while action 7 falls to default and
        // writes FALSE.
        switch (this.action) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
