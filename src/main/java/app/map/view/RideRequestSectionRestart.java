/*
 * A restart callback for the request form's pickup and destination sections, storing the state,
 * actions and first changed flags and running the chosen section again through RideRequestScreens
 * when invoked with a Composer.
 */
package app.map.view;

import compose.Composer;
import compose.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 redraws the destination section and every other kind redraws the pickup section, using
 * the stored owner and actions.
 */
public final class RideRequestSectionRestart implements Function2 {
    public final int kind;
    /**
     * The screen state handed to the section unchanged on each restart.
     */
    public final RideRequestState owner;
    public final RequestRideActions actions;
    /**
     * Reused with bit 0 set on every restart, never replaced by the changed argument.
     */
    public final int changedFlags;

    public RideRequestSectionRestart(RideRequestState owner, RequestRideActions actions, int changedFlags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.actions = actions;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // changed is read only for its check: intValue throws on null or a non-Integer, and the
        // value is then dropped.
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();
        switch (kind) {
            case 0: {
                // Bit 0 is forced on before the flags are passed back: changedFlags 4 becomes 5,
                // and 5 stays 5.
                int dirty = ComposerUtils.updateChangedFlags(changedFlags | 1);
                RideRequestScreens.destinationSection(owner, actions, currentComposer, dirty);
                return Unit.INSTANCE;
            }
            // Kind -1, like any kind other than 0 and 1, also reaches default and redraws pickup.
            case 1: {
                int dirty = ComposerUtils.updateChangedFlags(changedFlags | 1);
                RideRequestScreens.pickupSection(owner, actions, currentComposer, dirty);
                return Unit.INSTANCE;
            }
            default: {
                int dirty = ComposerUtils.updateChangedFlags(changedFlags | 1);
                RideRequestScreens.pickupSection(owner, actions, currentComposer, dirty);
                return Unit.INSTANCE;
            }
        }
    }
}
