// Stands for androidx.core's AccessibilityViewCommand as the side-sheet copy implements it, R8
// having dropped the unused command arguments.
package commands;

import android.view.View;

public interface SheetStateCommand {
    boolean settleState(View v);
}
