package app.jalvefen.rider

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Paints a translucent solid circle.
 *
 * @param fillColor circle color
 */
class DotDraw(
    val fillColor: Color
) : (DrawScope) -> Unit {

    /** The animated alpha of UiHelpers.AnimatedAlphaIndicator's dot; without it the dot is at quarter opacity. */
    private var alpha: Animatable<Float, AnimationVector1D>? = null

    constructor(alpha: Animatable<Float, AnimationVector1D>, color: Long) : this(Color(color.toULong())) {
        this.alpha = alpha
    }

    /**
     * Draws circle centered in drawing area.
     *
     * @param drawScope current draw scope
     */
    override fun invoke(drawScope: DrawScope) {
        // Radius is a third of the shorter side, e.g. 30px in a 90px box, drawn at quarter
        // opacity.
        drawScope.drawCircle(
            color = fillColor.copy(alpha = alpha?.value ?: 0.25f),
            radius = drawScope.size.minDimension / 3
        )
    }

}
