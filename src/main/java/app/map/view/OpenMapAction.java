/*
 * A no-argument callback that opens the owner's map picker for one ride end, chosen by the kind
 * fixed at construction; every branch calls owner.openMap and returns Unit.
 */
package app.map.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * AdjustOnMapButton uses kind 1 in its MapPin branch and kind 3 for the adjust-pickup button. The
 * owner's openMap must be non-null when invoke runs.
 */
public final class OpenMapAction implements Function0 {
    public final int kind;
    public final RequestRideActions owner;

    /**
     * owner.openMap is read on each invoke, so the function in place at call time is the one that
     * runs, not the one present when the callback was built.
     */
    public OpenMapAction(RequestRideActions owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Kinds 0 to 2 select the destination stage, the others the pickup stage.
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                owner.openMap.invoke(RideMode.DESTINATION);
                return Unit.INSTANCE;
            }
            case 1: {
                owner.openMap.invoke(RideMode.DESTINATION);
                return Unit.INSTANCE;
            }
            case 2: {
                owner.openMap.invoke(RideMode.DESTINATION);
                return Unit.INSTANCE;
            }
            case 3: {
                owner.openMap.invoke(RideMode.PICKUP);
                return Unit.INSTANCE;
            }
            // A negative kind also lands in default and opens the pickup map; for example kind -1
            // gives RideMode.PICKUP.
            default: {
                owner.openMap.invoke(RideMode.PICKUP);
                return Unit.INSTANCE;
            }
        }
    }
}
