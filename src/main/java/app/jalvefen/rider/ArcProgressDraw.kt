package app.jalvefen.rider

import android.graphics.PathMeasure
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Draws a progress arc that fills during the first half of the animation
 * and a check mark that is traced during the second half.
 *
 * @param drawFraction animation progress
 * @param strokeColor rendered color
 */
class ArcProgressDraw(
    val drawFraction: Animatable<Float, AnimationVector1D>,
    val strokeColor: Color
) : (DrawScope) -> Unit {

    /**
     * Renders the arc and the check mark stroke.
     *
     * @param drawScope current draw scope
     */
    override fun invoke(drawScope: DrawScope): Unit = with(drawScope) {
        // Stroke width is 8% of the shorter side, e.g. 0.08 * 100px = 8px.
        val thickness = size.minDimension * 0.08f

        val strokeStyle = Stroke(
            width = thickness,
            cap = StrokeCap.Round
        )

        // Insetting by half the stroke keeps the round-capped arc inside the bounds instead of
        // clipped at the edges.
        val inset = thickness / 2
        val sweepFraction = drawFraction.value * 2f

        // The fraction is doubled and capped, so the circle closes at 0.5; fraction 0.25 sweeps
        // 0.5 * 360 = 180 degrees.
        val sweepEdge = 360f * sweepFraction.coerceAtMost(1f)

        drawArc(
            color = strokeColor,
            startAngle = -90f,
            sweepAngle = sweepEdge,
            useCenter = false,
            topLeft = Offset(inset, inset),
            size = Size(
                size.width - (inset * 2),
                size.height - (inset * 2)
            ),
            style = strokeStyle
        )

        // Maps 0.5..1 onto 0..1: fraction 0.75 reveals half the check mark, and below 0.5 nothing
        // is drawn.
        val revealProgress = ((drawFraction.value - 0.5f) * 2f).coerceIn(0f, 1f)

        if (revealProgress > 0f) {
            // Points are fractions of the size, so the check mark scales with the canvas.
            val guideline = Path().apply {
                moveTo(size.width * 0.28f, size.height * 0.52f)
                lineTo(size.width * 0.44f, size.height * 0.68f)
                lineTo(size.width * 0.73f, size.height * 0.36f)
            }

            val measure = PathMeasure()
            measure.setPath(guideline.asAndroidPath(), false)

            // Only the part of the check mark reached so far is drawn.
            val revealPath = Path()
            // Passing true starts the segment with a move, so revealPath begins at the check
            // mark's first point.
            measure.getSegment(
                0f,
                measure.length * revealProgress,
                revealPath.asAndroidPath(),
                true
            )

            drawPath(
                path = revealPath,
                color = strokeColor,
                style = strokeStyle
            )
        }
    }

}
