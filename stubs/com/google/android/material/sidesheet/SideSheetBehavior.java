// Stand-in for Material Components' SideSheetBehavior (the Material library is not served here).
// Only the fields and the state setter that the side-sheet copies in sidesheet/ read, under the
// names they read them by.
package com.google.android.material.sidesheet;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    // current state (STATE_EXPANDED 3, STATE_HIDDEN 5, ...)
    public int h = 5;
    // hide friction
    public float k_2 = 0.1f;
    // child width
    public int l;
    // parent width
    public int m;
    // parent inner edge
    public int n;
    // inner margin
    public int o;
    // the sheet view, once laid out
    public WeakReference p;

    /** setState: records the requested state. */
    public void r(int state) {
        // Records any value and moves nothing; the library also rejects some states and animates
        // the sheet.
        this.h = state;
    }
}
