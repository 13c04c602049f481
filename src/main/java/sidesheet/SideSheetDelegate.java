/*
 * Answers the SheetDelegate base's geometry questions for a side sheet on one edge. Each answer is
 * computed on every call from the fields of the held SideSheetBehavior, and nothing is cached. The
 * left branch works with a hidden offset below 0. The right branch works downward from sheet.m.
 * getExpandedOffset and getHiddenOffset feed calculateSlideOffset, getMinViewPositionHorizontal
 * and isReleasedCloseToInnerEdge, so changing either one moves all of those results.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import sheets.SheetDelegate;

/**
 * Drag geometry for one edge of a side sheet. Every method branches on edge, so both branches must
 * change together.
 */
public final class SideSheetDelegate extends SheetDelegate {
    // 0 for a sheet on the left edge, any other value for the right edge.
    public final int edge;
    /**
     * The only source of geometry; the results track the sheet's fields as they change.
     */
    public final SideSheetBehavior sheet;

    /**
     * The edge is not checked: any value other than 0 selects the right-edge branches.
     */
    public SideSheetDelegate(SideSheetBehavior sheet, int edge) {
        this.edge = edge;
        this.sheet = sheet;
    }

    @Override
    public final void updateCoplanarSiblingLayoutParams(ViewGroup.MarginLayoutParams params, int offset, int margin) {
        switch (edge) {
            case 0:
                // The margin is written only while offset is at or below sheet.m. Past that,
                // params are left unchanged.
                if (offset <= this.sheet.m) {
                    params.leftMargin = margin;
                    break;
                }
                break;
            default:
                SideSheetBehavior sheet = this.sheet;
                int parentWidth = sheet.m;
                // An offset past sheet.m would give a negative margin, so that case leaves params
                // alone.
                if (offset <= parentWidth) {
                    // The right margin is the gap from offset to m. For example, m 1000 and offset
                    // 700 give 300.
                    params.rightMargin = parentWidth - offset;
                    break;
                }
                break;
        }
    }

    @Override
    public final int getMargin(ViewGroup.MarginLayoutParams params) {
        // Returns the same margin that updateCoplanarSiblingLayoutParams writes for this edge, so
        // the two stay paired.
        switch (edge) {
            case 0:
                return params.leftMargin;
            default:
                return params.rightMargin;
        }
    }

    @Override
    public final float calculateSlideOffset(int offset) {
        switch (edge) {
            case 0:
                float hiddenOffset = getHiddenOffset();
                // This is the fraction of travel from the hidden offset to the expanded offset. For
                // example, hidden -300, expanded 0 and offset -150 give 0.5. Equal offsets give NaN
                // or infinity.
                return ((float) (offset - hiddenOffset)) / ((float) (getExpandedOffset() - hiddenOffset));
            default:
                // Held as a float so the division is floating point. For example, m 1000, expanded
                // 700 and offset 850 give 150 / 300 = 0.5.
                float parentWidth = this.sheet.m;
                // Mirrored for the right edge: this is 1 at the expanded offset and 0 at m.
                return (parentWidth - offset) / (parentWidth - getExpandedOffset());
        }
    }

    @Override
    public final int getExpandedOffset() {
        switch (edge) {
            case 0:
                // For example, n 16 and o 8 give 24, and a negative sum gives 0.
                SideSheetBehavior sheet = this.sheet;
                // Clamped so the expanded offset is never below 0.
                return Math.max(0, sheet.n + sheet.o);
            default:
                SideSheetBehavior sheet2 = this.sheet;
                // sheet.m minus sheet.l minus sheet.o, clamped at 0. For example, m 1000, l 300
                // and o 0 give 700.
                return Math.max(0, (sheet2.m - sheet2.l) - sheet2.o);
        }
    }

    @Override
    public final int getHiddenOffset() {
        switch (edge) {
            case 0:
                SideSheetBehavior sheet = this.sheet;
                // Negates sheet.o and subtracts sheet.l. For example, o 0 and l 300 give -300, the
                // hidden offset in the slide example.
                return (sheet.o * -1) - sheet.l;
            default:
                // The right sheet hides at sheet.m, the same point where calculateSlideOffset
                // gives 0.
                return this.sheet.m;
        }
    }

    @Override
    public final int getMaxViewPositionHorizontal() {
        // Drag bounds, paired with getMinViewPositionHorizontal: the left sheet moves between
        // -sheet.l and sheet.o, and the right sheet between its expanded offset and sheet.m.
        switch (edge) {
            case 0:
                return this.sheet.o;
            default:
                return this.sheet.m;
        }
    }

    @Override
    public final int getMinViewPositionHorizontal() {
        switch (edge) {
            case 0:
                return this.sheet.l * -1;
            default:
                return getExpandedOffset();
        }
    }

    @Override
    public final int getOuterEdge(View v) {
        switch (edge) {
            case 0:
                // The outer edge is the side away from the screen edge, pushed out by sheet.o:
                // right plus o on the left, left minus o on the right.
                return v.getRight() + this.sheet.o;
            default:
                return v.getLeft() - this.sheet.o;
        }
    }

    @Override
    public final int getParentInnerEdge(CoordinatorLayout parent) {
        switch (edge) {
            case 0:
                return parent.getLeft();
            default:
                return parent.getRight();
        }
    }

    @Override
    public final int getSheetEdge() {
        switch (edge) {
            case 0:
                // These are codes for the base class, not the edge field's own values: edge 0
                // answers 1.
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final boolean isExpandingOutwards(float xVelocity) {
        switch (edge) {
            case 0:
                // Forward is rightward for the left edge and leftward for the right edge.
                return xVelocity > 0.0f;
            default:
                return xVelocity < 0.0f;
        }
    }

    @Override
    public final boolean isReleasedCloseToInnerEdge(View child) {
        switch (edge) {
            // For example, expanded 0 and hidden -300 give 150, so a left sheet whose right side
            // is under 150 counts as close.
            case 0:
                // Midpoint between the hidden and expanded offsets. Integer division truncates toward
                // zero.
                return child.getRight() < (getExpandedOffset() - getHiddenOffset()) / 2;
            default:
                // For example, m 1000 and expanded 700 give 850, so a right sheet whose left side
                // is past 850 counts as close.
                return child.getLeft() > (this.sheet.m + getExpandedOffset()) / 2;
        }
    }

    @Override
    public final boolean isSwipeSignificant(float xVelocity, float yVelocity) {
        switch (edge) {
            case 0:
                // Only a horizontal fling counts: x speed must beat y speed and exceed 500.
                return Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500;
            // Same test as the left edge; only speeds are compared, not direction.
            default:
                return Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500;
        }
    }

    @Override
    public final boolean shouldHide(View child, float velocity) {
        switch (edge) {
            case 0:
                SideSheetBehavior sheet = this.sheet;
                // Projects the position by velocity times k_2. Any magnitude above 0.5 passes.
                float projectedLeft = ((float) child.getLeft()) + (sheet.k_2 * velocity);
                // For example, left 10, k_2 0.1 and velocity -200 project to -10, which passes
                // because only the magnitude is compared.
                return Math.abs(projectedLeft) > 0.5f;
            default:
                SideSheetBehavior sheet2 = this.sheet;
                // The right edge projects its right side instead, with the same factor and
                // threshold.
                float projectedRight = ((float) child.getRight()) + (sheet2.k_2 * velocity);
                return Math.abs(projectedRight) > 0.5f;
        }
    }
}
