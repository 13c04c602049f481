package app.jalvefen.rider

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * Draws rings that grow and fade out around a solid center dot.
 */
class SpinnerDraw(
    val dotAmount: Int,
    val dotColor: Color,
    val spin: State<Float>
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        val maxRing = size.minDimension / 2

        repeat(dotAmount) { i ->
            // Each ring is phase-shifted so the rings are spread evenly.
            val offset = (i.toFloat() / dotAmount + spin.value) % 1f

            // Rings grow and fade together: offset 0.25 gives a quarter of maxRing at alpha (1 -
            // 0.25) * 0.5 = 0.375.
            drawCircle(
                color = dotColor.copy(alpha = (1 - offset) * 0.5f),
                radius = maxRing * offset,
                center = center,
                style = Stroke(width = 3.dp.toPx())
            )
        }

        // Drawn after the rings so the center dot covers them.
        drawCircle(
            color = dotColor,
            radius = 6.dp.toPx()
        )
    }

}
