// R8 merged Runnable; id 1 settles a side sheet (the behavior) into the given state.
package tasks;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SheetSettleRunnable implements Runnable {
    public final int state;
    public final int id;
    public final Object target;

    public SheetSettleRunnable(int state, int id, Object target) {
        this.state = state;
        this.id = id;
        this.target = target;
    }

    /**
     * id is ignored; target must be a SideSheetBehavior.
     */
    @Override
    public void run() {
        ((SideSheetBehavior) target).r(state);
    }
}
