package app.mappicker;

import Q.d0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click handlers that hand a chosen value on. Mode 1 is the cancel dialog's "Cancel ride"
 * (confirmCancel): the reason chosen in [selection] goes to [onResult]; with none chosen yet the
 * click does nothing.
 */
public final class PickerAction implements Function0 {
    public final Function1 onResult;
    public final d0_2 selection;
    public final int mode;

    @Override
    public Object invoke() {
        Object chosen = this.selection.getValue();
        if (chosen != null) {
            this.onResult.invoke(chosen);
        }
        return Unit.INSTANCE;
    }

    public PickerAction(Function1 onResult, d0_2 selection, int mode) {
        this.onResult = onResult;
        this.selection = selection;
        this.mode = mode;
    }
}
