/*
 * A click handler that holds a text field's change callback and a mode. invoke always passes the
 * empty string to onValueChange whatever the mode, so every instance behaves the same way.
 */
package app.ride3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click handlers on a text field; mode 1 is the trailing clear button, which empties the field
 * through its change callback.
 */
public final class TextFieldAction implements Function0 {
    public final Function1 onValueChange;
    public final int mode;

    @Override
    public Object invoke() {
        this.onValueChange.invoke("");
        return Unit.INSTANCE;
    }

    public TextFieldAction(int i, Function1 onValueChange) {
        this.mode = i;
        this.onValueChange = onValueChange;
    }
}
