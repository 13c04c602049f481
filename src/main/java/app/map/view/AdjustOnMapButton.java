/*
 * Draws the adjust-on-map icon button for one section spec, as a function of composer and changed
 * flags. kind picks the branch: 0 requires a MapPin and uses the destination label, and any other
 * value excludes DirectoryPlace and tags the button adjustPickup. In both branches the click
 * handler is an OpenMapAction on owner, kept in the composer's remembered slot and rebuilt only
 * when owner changes.
 */
package app.map.view;

import androidx.compose.ui.platform.TestTagKt;

import compose.Composer;
import compose.RememberedValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import material.IconButtonComposable;

import androidx.compose.ui.Modifier;

/**
 * Kind 0 shows its icon button only for a MapPin spec. Every other kind shows it for any spec that
 * is not a DirectoryPlace. Otherwise, when not skipping, nothing is emitted.
 */
public final class AdjustOnMapButton implements Function2 {
    /**
     * Fixed at construction; any value except 0, including negatives, takes the default branch.
     */
    public final int kind;
    public final SectionSpec sectionSpec;
    public final RequestRideActions owner;

    public AdjustOnMapButton(SectionSpec sectionSpec, RequestRideActions owner, int kind) {
        this.kind = kind;
        this.sectionSpec = sectionSpec;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                Composer composable = (Composer) composer;
                // When the low two bits of changed are 2 and the composer is skipping, the whole
                // button is skipped and nothing is emitted again.
                if ((((Number) changed).intValue() & 3) == 2 && composable.getSkipping()) {
                    composable.skipToGroupEnd();
                } else if (sectionSpec instanceof MapPin) {
                    // The remembered handler is stored inside this replace group, so
                    // startReplaceGroup and end must stay paired around the remember step. Each
                    // branch uses its own group key.
                    composable.startReplaceGroup(-99057600);
                    // changed also records owner, so the next call compares against this one.
                    boolean ownerChanged = composable.changed(owner);
                    Object remembered = composable.rememberedValue();
                    // Reuse the remembered click handler unless the owner changed.
                    if (ownerChanged || remembered == RememberedValues.EMPTY) {
                        // The pickup branch builds its handler with 3 instead of 1.
                        remembered = new OpenMapAction(owner, 1);
                        composable.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    // The group is closed before the button is emitted, so only the handler lives
                    // in it.
                    composable.end(false);
                    // No test tag here, unlike the pickup branch.
                    IconButtonComposable.iconButton(onClick, null, false, null, null, null, null, null, null,
                            RideFormLambdas.adjustDestinationLabel, composable, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composable = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && composable.getSkipping()) {
                    composable.skipToGroupEnd();
                } else if (!(sectionSpec instanceof DirectoryPlace)) {
                    // This branch is reached for a null sectionSpec too, since null is not a
                    // DirectoryPlace, while kind 0 shows nothing for null.
                    composable.startReplaceGroup(533477519);
                    boolean ownerChanged = composable.changed(owner);
                    Object remembered = composable.rememberedValue();
                    // Reuse the remembered click handler unless the owner changed.
                    if (ownerChanged || remembered == RememberedValues.EMPTY) {
                        remembered = new OpenMapAction(owner, 3);
                        composable.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composable.end(false);
                    // testTag attaches the string "adjustPickup" so UI tests can find this button
                    // by it.
                    IconButtonComposable.iconButton(onClick, TestTagKt.testTag(Modifier.Companion, "adjustPickup"),
                            false, null, null, null, null, null, null, RideFormLambdas.adjustPickupLabel, composable,
                            805306416, 508);
                }
                // Unit is returned on every path, including the skipped and hidden ones.
                return Unit.INSTANCE;
            }
        }
    }
}
