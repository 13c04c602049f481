package app.jalvefen.rider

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

    /**
     * Draws circle centered in drawing area.
     *
     * @param drawScope current draw scope
     */
    override fun invoke(drawScope: DrawScope) {
        // Radius is a third of the shorter side, e.g. 30px in a 90px box, drawn at quarter
        // opacity.
        drawScope.drawCircle(
            color = fillColor.copy(alpha = 0.25f),
            radius = drawScope.size.minDimension / 3
        )
    }

}
