/*
 * A no-argument click handler that holds a PostTripActions host and one star number. invoke passes
 * that number to host.onSelect and returns Unit.
 */
package app.ride3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StarClickAction implements Function0 {
    public final PostTripActions host;
    public final int value;

    public StarClickAction(PostTripActions host, int star) {
        this.host = host;
        this.value = star;
    }

    @Override
    public Object invoke() {
        // This passes the value fixed at construction, so each instance always reports one choice.
        host.onSelect.invoke(value);
        return Unit.INSTANCE;
    }
}
