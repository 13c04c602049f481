// Material Components' SheetDelegate under its own name (package-private in the Material library,
// which is not served here): the edge geometry a side sheet asks of its left or right delegate.
package sheets;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class SheetDelegate {
    public abstract void updateCoplanarSiblingLayoutParams(ViewGroup.MarginLayoutParams params, int offset, int margin);

    public abstract int getMargin(ViewGroup.MarginLayoutParams params);

    public abstract float calculateSlideOffset(int offset);

    public abstract int getExpandedOffset();

    public abstract int getHiddenOffset();

    public abstract int getMaxViewPositionHorizontal();

    public abstract int getMinViewPositionHorizontal();

    public abstract int getOuterEdge(View v);

    public abstract int getParentInnerEdge(CoordinatorLayout parent);

    public abstract int getSheetEdge();

    public abstract boolean isExpandingOutwards(float xVelocity);

    public abstract boolean isReleasedCloseToInnerEdge(View child);

    public abstract boolean isSwipeSignificant(float xVelocity, float yVelocity);

    public abstract boolean shouldHide(View child, float velocity);
}
