/*
 * Turns a one-argument callback into a no-argument one that passes a fixed value. Kind 0 passes
 * null, any other kind passes an empty string, and both return Unit.
 */
package app.map.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueCallbackThunk implements Function0 {
    public final int kind;
    public final Function1 callback;

    public ValueCallbackThunk(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: callback.invoke(null); return Unit.INSTANCE;
            default: callback.invoke(""); return Unit.INSTANCE;
        }
    }
}
