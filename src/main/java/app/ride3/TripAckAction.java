/*
 * A click handler that holds a PostTripActions host and a mode. invoke passes a Boolean to
 * host.onAnswer and returns Unit, so a mode of 1, 2 or -1 all send false.
 */
package app.ride3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Mode 0 answers true and every other mode answers false, so only 0 gives the positive answer.
 */
public final class TripAckAction implements Function0 {
    public final PostTripActions host;
    public final int mode;

    @Override
    public Object invoke() {
        switch (this.mode) {
            case 0:
                host.onAnswer.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                host.onAnswer.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }

    public TripAckAction(PostTripActions host, int i) {
        this.mode = i;
        this.host = host;
    }
}
