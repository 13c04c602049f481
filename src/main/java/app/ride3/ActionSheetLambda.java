/*
 * Emits one piece of UI content chosen by the instance's mode, as a Function2 shared through six
 * static instances. The instances differ only in mode. invoke casts its first argument to Q.q and
 * its second to Number, and checks the low bits of that number. It then either emits an icon, a
 * text line or a status notice, or calls L() on the Q.q. Every branch returns Unit.INSTANCE.
 * ContentButtons wraps checkItNotice, cancelPrompt and closeIcon in a_2 objects.
 */
package app.ride3;

import N.M1_2;
import N.j0_2;
import N.z0_2;
import app.jalvefen.rider.StatusLevel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionSheetLambda implements Function2 {
    /**
     * Fixed at construction and read only by invoke's switch: 0 through 4 select their own
     * branches, and 5 or any other int falls to the default cancel-prompt branch.
     */
    public final int mode;
    public static final ActionSheetLambda arrowIcon = new ActionSheetLambda(0);
    public static final ActionSheetLambda commentHint = new ActionSheetLambda(1);
    public static final ActionSheetLambda commentPrivacyNote = new ActionSheetLambda(2);
    public static final ActionSheetLambda checkItNotice = new ActionSheetLambda(3);
    public static final ActionSheetLambda closeIcon = new ActionSheetLambda(4);
    public static final ActionSheetLambda cancelPrompt = new ActionSheetLambda(5);

    @Override
    public Object invoke(Object composer, Object _synthetic) {
        switch (this.mode) {
            case 0:
                Q.q c = (Q.q) composer;
                // Content is emitted unless the masked bits equal 2 and c.x() is true; with 3, 3 &
                // 3 = 3 emits at once, while with 2, x() decides, since || short-circuits.
                if ((((Number) _synthetic).intValue() & 3) != 2 || !c.x()) {
                    z0_2.a(n3.e_2.y(), null, androidx.compose.foundation.layout.c_2.i(c0.m_2.j, j0_2.b), 0L, (Q.q) composer, 48, 8);
                } else {
                    c.L();
                }
                return Unit.INSTANCE;
            case 1:
                Q.q c2 = (Q.q) composer;
                if ((((Number) _synthetic).intValue() & 3) != 2 || !c2.x()) {
                    M1_2.b("Comment (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Q.q) composer, 6, 0, 131070);
                } else {
                    c2.L();
                }
                return Unit.INSTANCE;
            case 2:
                Q.q c3 = (Q.q) composer;
                if ((((Number) _synthetic).intValue() & 3) != 2 || !c3.x()) {
                    M1_2.b("Your rider never sees comments or who wrote them.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Q.q) composer, 6, 0, 131070);
                } else {
                    c3.L();
                }
                return Unit.INSTANCE;
            case 3:
                Q.q c4 = (Q.q) composer;
                if ((((Number) _synthetic).intValue() & 3) != 2 || !c4.x()) {
                    // The "Check it" label is passed together with StatusLevel.Warning, so this
                    // notice is tied to the warning level.
                    a.a_2.y("Check it", StatusLevel.Warning, null, (Q.q) composer, 54);
                } else {
                    c4.L();
                }
                return Unit.INSTANCE;
            case 4:
                Q.q c5 = (Q.q) composer;
                if ((((Number) _synthetic).intValue() & 3) != 2 || !c5.x()) {
                    z0_2.a(d7.l_2.o(), null, null, 0L, (Q.q) composer, 48, 12);
                } else {
                    c5.L();
                }
                return Unit.INSTANCE;
            // Reached by mode 5 and by any mode outside 0 to 4.
            default:
                Q.q c6 = (Q.q) composer;
                if ((((Number) _synthetic).intValue() & 3) != 2 || !c6.x()) {
                    M1_2.b("Cancel this request?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Q.q) composer, 6, 0, 131070);
                } else {
                    c6.L();
                }
                return Unit.INSTANCE;
        }
    }

    public ActionSheetLambda(int i) {
        this.mode = i;
    }
}
