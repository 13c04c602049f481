/*
 * Accessibility command that moves a SideSheetBehavior to a fixed target state. perform rejects
 * the dragging and settling states. It then settles the held sheet view through
 * SheetSettleRunnable, or passes the state to behavior.r when no view is held.
 */
package sidesheet;

import app.callbacks.ObjectHelper;

import tasks.SheetSettleRunnable;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class SideSheetStateSetter implements AccessibilityViewCommand {
    public final SideSheetBehavior behavior;
    public final int state;

    public SideSheetStateSetter(SideSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean perform(View v, AccessibilityViewCommand.CommandArguments arguments) {
        SideSheetBehavior behavior = this.behavior;
        int state = this.state;
        // States 1 and 2 are transient, so asking for them throws an IllegalArgumentException that
        // names the state.
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException(ObjectHelper.concat(state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally.", new StringBuilder("STATE_")));
        }
        // p may be null or return null, and in either case there is no sheet view to settle.
        if (behavior.p != null && behavior.p.get() != null) {
            View sheet = (View) behavior.p.get();
            SheetSettleRunnable runnable = new SheetSettleRunnable(state, 1, behavior);
            ViewParent parent = sheet.getParent();
            // While a layout is pending, an attached sheet settles after that pass.
            if (parent != null && parent.isLayoutRequested()) {
                if (sheet.isAttachedToWindow()) {
                    // A detached sheet skips posting and settles at once below.
                    sheet.post(runnable);
                    return true;
                }
            }
            runnable.run();
            return true;
        }
        // With no sheet view, the state is handed to behavior.r.
        behavior.r(state);
        // Once a target state is accepted, the command reports success on every path.
        return true;
    }
}
