/*
 * Paints a speech-bubble shape. buildPath traces an outline into a caller-supplied Path, reading
 * the public geometry fields: rounded or square corners, with a triangular pointer on one side.
 * draw then fills bodyPath, with shadowPath painted underneath when shadowSize is positive. draw
 * never builds paths itself, so the fields must be set and buildPath run before draw. Alpha and
 * color filter reach fillPaint only, leaving the shadow paint as it is.
 */
package app.map.render;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A drawable that renders a speech bubble with a customizable arrow pointing in one of four directions.
 *
 * @see ArrowDirection
 */
public final class BubbleDrawable extends Drawable {
    /**
     * Fills the body; the only paint that setAlpha and setColorFilter change.
     */
    public Paint fillPaint;
    /**
     * Paints shadowPath, used only while shadowSize is positive.
     */
    public Paint shadowPaint;
    /**
     * Outline that draw fills; it is filled in by the caller through buildPath, not by draw.
     */
    public Path bodyPath;
    /**
     * Drawn beneath bodyPath; nothing here builds it, so the caller fills it, for example via
     * buildPath with its own inset.
     */
    public Path shadowPath;
    /**
     * Box every coordinate is measured from, kept apart from the Drawable's own bounds; its
     * truncated size is also the intrinsic size.
     */
    public RectF bounds;
    /**
     * Only its sign is read here: above zero the shadow is drawn.
     */
    public float shadowSize;
    /**
     * Side of the box each corner arc is drawn in; zero or less selects the square-cornered helper
     * shapes.
     */
    public float cornerRadius;
    /**
     * For left and right pointers the horizontal depth of the pointer; for top and bottom pointers
     * the width of its base.
     */
    public float arrowWidth;
    /**
     * For left and right pointers the vertical span of the base; for top and bottom pointers its
     * depth beyond the body.
     */
    public float arrowHeight;
    /**
     * Start of the pointer base: for left and right it is an absolute y, since bounds.top is not
     * added; for top and bottom it is an x distance from bounds.left.
     */
    public float arrowOffset;

    @Override
    public void onBoundsChange(@NonNull Rect bounds) {
        super.onBoundsChange(bounds);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The shadow goes first so the body covers it; a zero or negative size skips it.
        if (shadowSize > 0) {
            canvas.drawPath(shadowPath, shadowPaint);
        }

        canvas.drawPath(bodyPath, fillPaint);
    }

    /**
     * Appends one closed contour to path without resetting it, so a reused path keeps earlier
     * contours. direction.value picks the side: 0 left, 1 right, 2 top, 3 bottom; any other value
     * adds nothing. Each side uses arcs when cornerRadius is positive and inset does not exceed
     * it; otherwise the matching add…Arrow helper draws square corners. The inset pulls the edges
     * inward, so a larger inset traces a smaller copy of the outline.
     */
    public void buildPath(
            @NonNull ArrowDirection direction,
            @NonNull Path path,
            float inset
    ) {
        switch (direction.value) {
            case 0: // left
                // Rounded only when the corner box can hold the inset: radius 8 with inset 3 takes
                // this branch, while inset 10 uses square corners.
                if (cornerRadius > 0f && (inset == 0f || inset <= cornerRadius)) {
                    // Starts on the top edge past the pointer column and runs clockwise:
                    // top-right, bottom-right and bottom-left arcs, up the left side through the
                    // pointer, then the top-left arc.
                    path.moveTo(bounds.left + arrowWidth + cornerRadius + inset, bounds.top + inset);
                    path.lineTo(bounds.width() - cornerRadius - inset, bounds.top + inset);
                    // arcTo first draws a straight segment to the arc's start, then sweeps 90
                    // degrees clockwise. Start angles 270, 0, 90 and 180 give the top-right,
                    // bottom-right, bottom-left and top-left corners.
                    path.arcTo(
                            new RectF(
                                    bounds.right - cornerRadius,
                                    bounds.top + inset,
                                    bounds.right - inset,
                                    bounds.top + cornerRadius
                            ),
                            270f,
                            90f
                    );

                    path.lineTo(bounds.right - inset, bounds.bottom - cornerRadius - inset);
                    path.arcTo(
                            new RectF(
                                    bounds.right - cornerRadius,
                                    bounds.bottom - cornerRadius,
                                    bounds.right - inset,
                                    bounds.bottom - inset
                            ),
                            0f,
                            90f
                    );

                    path.lineTo(bounds.left + arrowWidth + cornerRadius + inset, bounds.bottom - inset);
                    path.arcTo(
                            new RectF(
                                    bounds.left + arrowWidth + inset,
                                    bounds.bottom - cornerRadius,
                                    bounds.left + cornerRadius + arrowWidth,
                                    bounds.bottom - inset
                            ),
                            90f,
                            90f
                    );

                    // Pointer: lower base point, tip, upper base point. With left 0, arrowWidth
                    // 10, arrowHeight 20, arrowOffset 20 and inset 0, the base runs from y 40 to y
                    // 20 at x 10 and the tip is at (0, 30). Inset 2 moves the base to x 12,
                    // spanning y 39 to 21, and the tip to x 4.
                    path.lineTo(bounds.left + arrowWidth + inset, arrowOffset + arrowHeight - inset / 2f);
                    path.lineTo(bounds.left + inset + inset, arrowOffset + arrowHeight / 2f);
                    path.lineTo(bounds.left + arrowWidth + inset, arrowOffset + inset / 2f);
                    path.lineTo(bounds.left + arrowWidth + inset, bounds.top + cornerRadius + inset);

                    path.arcTo(
                            new RectF(
                                    bounds.left + arrowWidth + inset,
                                    bounds.top + inset,
                                    bounds.left + cornerRadius + arrowWidth,
                                    bounds.top + cornerRadius
                            ),
                            180f,
                            90f
                    );

                    path.close();
                } else if (inset > 0f && inset > cornerRadius) {
                    addLeftArrow(bounds, path, inset);
                } else {
                    addLeftArrow(bounds, path, inset);
                }
                return;
            case 2: // top
                if (cornerRadius > 0f && (inset == 0f || inset <= cornerRadius)) {
                    // The start x is capped at arrowOffset, so a pointer beginning inside the
                    // corner box still starts at its own base: with radius 8 and arrowOffset 5 the
                    // start is 5 + inset.
                    path.moveTo(
                            bounds.left + Math.min(arrowOffset, cornerRadius) + inset,
                            bounds.top + arrowHeight + inset
                    );

                    // Base at top + arrowHeight + inset, tip at the base midpoint at top + 2 *
                    // inset. With left 0, top 0, arrowWidth 20, arrowHeight 10, arrowOffset 30 and
                    // inset 0, the base spans x 30 to 50 at y 10 and the tip is at (40, 0). Inset
                    // 2 narrows the base to 31 to 49 at y 12 and moves the tip to y 4.
                    path.lineTo(bounds.left + arrowOffset + inset / 2f, bounds.top + arrowHeight + inset);

                    path.lineTo(
                            bounds.left + arrowWidth / 2f + arrowOffset,
                            bounds.top + inset + inset
                    );

                    path.lineTo(
                            bounds.left + arrowWidth + arrowOffset - inset / 2f,
                            bounds.top + arrowHeight + inset
                    );

                    path.lineTo(bounds.right - cornerRadius - inset, bounds.top + arrowHeight + inset);
                    // The top corner arcs sit arrowHeight lower because the pointer occupies the
                    // band above the body.
                    path.arcTo(
                            new RectF(
                                    bounds.right - cornerRadius,
                                    bounds.top + arrowHeight + inset,
                                    bounds.right - inset,
                                    bounds.top + cornerRadius + arrowHeight
                            ),
                            270f,
                            90f
                    );

                    path.lineTo(bounds.right - inset, bounds.bottom - cornerRadius - inset);
                    path.arcTo(
                            new RectF(
                                    bounds.right - cornerRadius,
                                    bounds.bottom - cornerRadius,
                                    bounds.right - inset,
                                    bounds.bottom - inset
                            ),
                            0f,
                            90f
                    );

                    path.lineTo(bounds.left + cornerRadius + inset, bounds.bottom - inset);

                    path.arcTo(
                            new RectF(
                                    bounds.left + inset,
                                    bounds.bottom - cornerRadius,
                                    bounds.left + cornerRadius,
                                    bounds.bottom - inset
                            ),
                            90f,
                            90f
                    );

                    path.lineTo(bounds.left + inset, bounds.top + arrowHeight + cornerRadius + inset);
                    path.arcTo(
                            new RectF(
                                    bounds.left + inset,
                                    bounds.top + arrowHeight + inset,
                                    bounds.left + cornerRadius,
                                    bounds.top + cornerRadius + arrowHeight
                            ),
                            180f,
                            90f
                    );

                    path.close();
                } else if (inset > 0f && inset > cornerRadius) {
                    addTopArrow(bounds, path, inset);
                } else {
                    addTopArrow(bounds, path, inset);
                }
                return;
            case 1: // right
                // Same branch choice written as nested tests: an inset above a positive radius
                // returns early with square corners, and a radius of zero or less falls to the
                // call after this block.
                if (cornerRadius > 0f) {
                    if (inset != 0f) {
                        if (inset > cornerRadius) {
                            addRightArrow(bounds, path, inset);
                            return;
                        }
                    }
                    path.moveTo(bounds.left + cornerRadius + inset, bounds.top + inset);
                    path.lineTo(bounds.width() - cornerRadius - arrowWidth - inset, bounds.top + inset);
                    path.arcTo(
                            new RectF(
                                    bounds.right - cornerRadius - arrowWidth,
                                    bounds.top + inset,
                                    bounds.right - arrowWidth - inset,
                                    bounds.top + cornerRadius
                            ),
                            270f,
                            90f
                    );

                    // Mirror of the left pointer: base at right - arrowWidth - inset, tip at right
                    // - 2 * inset, centred on arrowOffset + arrowHeight / 2.
                    path.lineTo(bounds.right - arrowWidth - inset, arrowOffset + inset / 2f);
                    path.lineTo(bounds.right - inset - inset, arrowOffset + arrowHeight / 2f);
                    path.lineTo(bounds.right - arrowWidth - inset, arrowOffset + arrowHeight - inset / 2f);
                    path.lineTo(bounds.right - arrowWidth - inset, bounds.bottom - cornerRadius - inset);

                    path.arcTo(
                            new RectF(
                                    bounds.right - cornerRadius - arrowWidth,
                                    bounds.bottom - cornerRadius,
                                    bounds.right - arrowWidth - inset,
                                    bounds.bottom - inset
                            ),
                            0f,
                            90f
                    );

                    path.lineTo(bounds.left + arrowWidth + inset, bounds.bottom - inset);
                    path.arcTo(
                            new RectF(
                                    bounds.left + inset,
                                    bounds.bottom - cornerRadius,
                                    bounds.left + cornerRadius,
                                    bounds.bottom - inset
                            ),
                            90f,
                            90f
                    );

                    path.arcTo(
                            new RectF(bounds.left + inset, bounds.top + inset, bounds.left + cornerRadius, bounds.top + cornerRadius),
                            180f,
                            90f
                    );

                    path.close();
                    return;
                }
                addRightArrow(bounds, path, inset);
                return;
            case 3: // bottom
                // Square corners unless the radius is positive and the inset does not exceed it,
                // the same choice as the other sides with the test inverted.
                if (cornerRadius <= 0f || (inset != 0f && inset > cornerRadius)) {
                    addBottomArrow(bounds, path, inset);
                    return;
                } else {
                    path.moveTo(bounds.left + cornerRadius + inset, bounds.top + inset);
                    path.lineTo(bounds.width() - cornerRadius - inset, bounds.top + inset);
                    path.arcTo(
                            new RectF(
                                    bounds.right - cornerRadius,
                                    bounds.top + inset,
                                    bounds.right - inset,
                                    bounds.top + cornerRadius
                            ),
                            270f,
                            90f
                    );

                    // The right edge stops arrowHeight above the bottom, leaving room for the
                    // pointer below the body.
                    path.lineTo(
                            bounds.right - inset,
                            bounds.bottom - arrowHeight - cornerRadius - inset
                    );

                    path.arcTo(
                            new RectF(
                                    bounds.right - cornerRadius,
                                    bounds.bottom - cornerRadius - arrowHeight,
                                    bounds.right - inset,
                                    bounds.bottom - arrowHeight - inset
                            ),
                            0f,
                            90f
                    );

                    // Pointer traced right to left along the body's bottom edge, tip at bottom - 2
                    // * inset, mirroring the top pointer.
                    path.lineTo(
                            bounds.left + arrowWidth + arrowOffset - inset / 2f,
                            bounds.bottom - arrowHeight - inset
                    );

                    path.lineTo(
                            bounds.left + arrowWidth / 2f + arrowOffset,
                            bounds.bottom - inset - inset
                    );

                    path.lineTo(
                            bounds.left + arrowOffset + inset / 2f,
                            bounds.bottom - arrowHeight - inset
                    );

                    // As in the top case, the x is capped at arrowOffset when the pointer reaches
                    // into the corner.
                    path.lineTo(
                            bounds.left + Math.min(cornerRadius, arrowOffset) + inset,
                            bounds.bottom - arrowHeight - inset
                    );

                    path.arcTo(
                            new RectF(
                                    bounds.left + inset,
                                    bounds.bottom - cornerRadius - arrowHeight,
                                    bounds.left + cornerRadius,
                                    bounds.bottom - arrowHeight - inset
                            ),
                            90f,
                            90f
                    );

                    path.lineTo(bounds.left + inset, bounds.top + cornerRadius + inset);
                    path.arcTo(
                            new RectF(
                                    bounds.left + inset,
                                    bounds.top + inset,
                                    bounds.left + cornerRadius,
                                    bounds.top + cornerRadius
                            ),
                            180f,
                            90f
                    );

                    path.close();
                    return;
                }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // The shadow paint keeps its own alpha.
        fillPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
    }

    @Override
    @IntRange(from = (long) PixelFormat.UNKNOWN, to = (long) PixelFormat.TRANSLUCENT)
    public int getOpacity() {
        // Reported translucent whatever the paints' alpha.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicHeight() {
        // Truncates toward zero: a height of 60.9 reports 60.
        return (int) bounds.height();
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) bounds.width();
    }

    /**
     * Square-cornered bottom outline: clockwise along top and right, the pointer traced right to
     * left at bottom - arrowHeight - inset, then up the left edge.
     */
    public void addBottomArrow(RectF bounds, Path path, float inset) {
        path.moveTo(bounds.left + inset, bounds.top + inset);
        path.lineTo(bounds.right - inset, bounds.top + inset);
        path.lineTo(
                bounds.right - inset,
                bounds.bottom - arrowHeight - inset
        );
        path.lineTo(
                bounds.left + arrowWidth + arrowOffset - inset / 2f,
                bounds.bottom - arrowHeight - inset
        );
        path.lineTo(
                bounds.left + arrowWidth / 2f + arrowOffset,
                bounds.bottom - inset - inset
        );
        path.lineTo(bounds.left + arrowOffset + inset / 2f, bounds.bottom - arrowHeight - inset);
        path.lineTo(bounds.left + arrowOffset + inset, bounds.bottom - arrowHeight - inset);
        path.lineTo(bounds.left + inset, bounds.bottom - arrowHeight - inset);
        path.lineTo(bounds.left + inset, bounds.top + inset);
        path.close();
    }


    /**
     * Square-cornered left outline; its pointer points match the rounded left case, so only the
     * corners differ.
     */
    public void addLeftArrow(RectF bounds, Path path, float inset) {
        path.moveTo(bounds.left + arrowWidth + inset, bounds.top + inset);
        path.lineTo(bounds.width() - inset, bounds.top + inset);
        path.lineTo(bounds.right - inset, bounds.bottom - inset);
        path.lineTo(bounds.left + arrowWidth + inset, bounds.bottom - inset);
        path.lineTo(bounds.left + arrowWidth + inset, arrowOffset + arrowHeight - inset / 2f);
        path.lineTo(bounds.left + inset + inset, arrowOffset + arrowHeight / 2f);
        path.lineTo(bounds.left + arrowWidth + inset, arrowOffset + inset / 2f);
        path.lineTo(bounds.left + arrowWidth + inset, bounds.top + inset);
        path.close();
    }

    /**
     * Square-cornered right outline: top edge, pointer, bottom edge, left edge.
     */
    public void addRightArrow(RectF bounds, Path path, float inset) {
        path.moveTo(bounds.left + inset, bounds.top + inset);
        path.lineTo(bounds.width() - arrowWidth - inset, bounds.top + inset);
        path.lineTo(bounds.right - arrowWidth - inset, arrowOffset + inset / 2f);
        path.lineTo(bounds.right - inset - inset, arrowOffset + arrowHeight / 2f);
        path.lineTo(bounds.right - arrowWidth - inset, arrowOffset + arrowHeight - inset / 2f);
        path.lineTo(bounds.right - arrowWidth - inset, bounds.bottom - inset);
        path.lineTo(bounds.left + inset, bounds.bottom - inset);
        path.lineTo(bounds.left + inset, bounds.top + inset);
        path.close();
    }

    /**
     * Square-cornered top outline that starts and ends at arrowOffset + inset on the base line,
     * tracing the pointer first.
     */
    public void addTopArrow(RectF bounds, Path path, float inset) {
        path.moveTo(bounds.left + arrowOffset + inset, bounds.top + arrowHeight + inset);

        path.lineTo(bounds.left + arrowOffset + inset / 2f, bounds.top + arrowHeight + inset);
        path.lineTo(bounds.left + arrowWidth / 2f + arrowOffset, bounds.top + inset + inset);
        path.lineTo(bounds.left + arrowWidth + arrowOffset - inset / 2f, bounds.top + arrowHeight + inset);

        path.lineTo(bounds.right - inset, bounds.top + arrowHeight + inset);
        path.lineTo(bounds.right - inset, bounds.bottom - inset);
        path.lineTo(bounds.left + inset, bounds.bottom - inset);
        path.lineTo(bounds.left + inset, bounds.top + arrowHeight + inset);
        path.lineTo(bounds.left + arrowOffset + inset, bounds.top + arrowHeight + inset);
        path.close();
    }
}
