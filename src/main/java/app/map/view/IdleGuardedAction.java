/*
 * A no-argument callback that runs the wrapped action only when the given RidePlanViewModel
 * reports it is not busy, and always returns Unit.
 */
package app.map.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both kinds behave the same.
 */
public final class IdleGuardedAction implements Function0 {
    public final int kind;
    public final RidePlanViewModel guard;
    public final Function0 action;

    public IdleGuardedAction(RidePlanViewModel vm, Function0 action, int kind) {
        this.kind = kind;
        this.guard = vm;
        this.action = action;
    }

    // Runs the action only while the view model is not busy.
    @Override
    public final Object invoke() {
        // The action's own return value is discarded and Unit is returned instead, whichever
        // branch runs.
        switch (kind) {
            case 0: {
                // isBusy is read at call time, so a call made while busy is dropped, not queued.
                if (!guard.isBusy()) action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                if (!guard.isBusy()) action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
