/*
 * A restart callback for RideRequestScreen: it stores the screen's picker, callbacks, view model
 * and first changed flags, and when invoked with a Composer it runs
 * RideRequestScreens.RideRequestScreen again with those same values.
 */
package app.map.view;

import compose.Composer;
import compose.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.mappicker.MapPicker;

/**
 * Every kind calls RideRequestScreen with the same stored values, so kind does not change the
 * outcome.
 */
public final class RideRequestScreenRestart implements Function2 {
    public final int kind;
    public final MapPicker picker;
    public final Function0 onDismiss;
    public final Function1 onRideCreated;
    /**
     * A null viewModel is passed along as is; RideRequestScreens then uses the overload that takes
     * none.
     */
    public final RidePlanViewModel viewModel;
    /**
     * The changed flags from the call being restarted; invoke reuses them with bit 0 set rather
     * than the changed value it receives.
     */
    public final int changedFlags;

    public RideRequestScreenRestart(MapPicker picker, Function0 onDismiss, Function1 onRideCreated, RidePlanViewModel viewModel, int changedFlags, int kind) {
        this.kind = kind;
        this.picker = picker;
        this.onDismiss = onDismiss;
        this.onRideCreated = onRideCreated;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                // changed is only checked: the cast and getClass throw if it is null or not an
                // Integer, and its value is otherwise ignored.
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).getClass();
                // Bit 0 is set on the stored flags before they go to RideRequestScreen; for
                // example, 2 becomes 3.
                int dirty = ComposerUtils.updateChangedFlags(changedFlags | 1);
                RideRequestScreens.RideRequestScreen(picker, onDismiss, onRideCreated, viewModel, currentComposer, dirty);
                return Unit.INSTANCE;
            }
            default: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).getClass();
                int dirty = ComposerUtils.updateChangedFlags(changedFlags | 1);
                RideRequestScreens.RideRequestScreen(picker, onDismiss, onRideCreated, viewModel, currentComposer, dirty);
                return Unit.INSTANCE;
            }
        }
    }
}
