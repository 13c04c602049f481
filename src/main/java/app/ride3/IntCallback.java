package app.ride3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntCallback implements Function0 {
    public final PostTripActions host;
    public final int value;

    public IntCallback(PostTripActions distance, int i) {
        this.host = distance;
        this.value = i;
    }

    @Override
    public Object invoke() {
        // This passes the value fixed at construction, so each instance always reports one choice.
        host.onSelect.invoke(value);
        return Unit.INSTANCE;
    }
}
