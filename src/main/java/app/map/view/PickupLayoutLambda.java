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
public final class PickupLayoutLambda implements Function2 {
    public final int kind;
    public final MapPicker layoutState;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final RidePlanViewModel stageOwner;
    public final int changedFlags;

    public PickupLayoutLambda(MapPicker layoutState, Function0 onDismiss, Function1 onSelect, RidePlanViewModel stageOwner, int changedFlags, int kind) {
        this.kind = kind;
        this.layoutState = layoutState;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.stageOwner = stageOwner;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).getClass();
                // Bit 0 is set on the stored flags before they go to RideRequestScreen; for
                // example, 2 becomes 3.
                int dirty = ComposerUtils.updateChangedFlags(changedFlags | 1);
                Function1 destStageCb = onSelect;
                RidePlanViewModel nullVM = stageOwner;
                RideRequestScreens.RideRequestScreen(layoutState, onDismiss, destStageCb, nullVM, currentComposer, dirty);
                return Unit.INSTANCE;
            }
            default: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).getClass();
                int dirty = ComposerUtils.updateChangedFlags(changedFlags | 1);
                RidePlanViewModel vm = stageOwner;
                RideRequestScreens.RideRequestScreen(layoutState, onDismiss, onSelect, vm, currentComposer, dirty);
                return Unit.INSTANCE;
            }
        }
    }
}
