// Stands for Material Components' SheetDelegate (package-private in the Material library, which is
// not served here): the edge geometry a side sheet asks of its left or right delegate.
package sheets;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewDragCallback {
    public abstract void applyMargins(ViewGroup.MarginLayoutParams params, int offset, int margin);

    public abstract int getMargin(ViewGroup.MarginLayoutParams params);

    public abstract float getSlideFraction(int offset);

    public abstract int getExpandedOffset();

    public abstract int getMinOffset();

    public abstract int getMarginOffset();

    public abstract int getHiddenOffset();

    public abstract int getViewEdge(View v);

    public abstract int getParentEdge(CoordinatorLayout parent);

    public abstract int getSwipeDirection();

    public abstract boolean isSwipeForward(float xVelocity);

    public abstract boolean isPastHalfway(View child);

    public abstract boolean isFlingVelocity(float xVelocity, float yVelocity);

    public abstract boolean isPastThreshold(View child, float velocity);
}
