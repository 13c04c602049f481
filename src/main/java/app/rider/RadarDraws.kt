/*
 * Two draw callbacks for a radar-style pulse, each drawing stroked circles centred in the draw
 * area, using a color packed into a Long. The static one draws two fixed rings. The animated one
 * reads a phase State on every draw and scales one ring's radius and alpha from it.
 */
package app.rider

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/** radarPulse with animations off: two still rings, at a third and at the edge of the box. */
class StaticRadarDraw(val color: Long) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // The Long is treated as packed color bits and turned into a Color through toULong,
        // without any conversion of its value.
        val ringColor = Color(color.toULong())
        val radius = drawScope.size.minDimension / 2
        drawScope.drawCircle(ringColor.copy(alpha = 0.6f), radius / 3, style = Stroke(width = 3f))
        drawScope.drawCircle(ringColor.copy(alpha = 0.3f), radius, style = Stroke(width = 3f))
    }
}

/** radarPulse: a ring that grows from the centre to the edge and fades as [phase] goes from 0 to 1. */
class RadarPulseDraw(val strokePx: Int, val color: Long, val phase: State<*>) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val progress = (phase.value as Number).toFloat()
        // With a phase of 0.25 in a 200-pixel box, the ring has radius 25 and alpha 0.75. phase
        // must hold a Number, or the cast above fails.
        val radius = drawScope.size.minDimension / 2 * progress
        drawScope.drawCircle(
            Color(color.toULong()).copy(alpha = 1f - progress),
            radius,
            style = Stroke(width = strokePx.toFloat()),
        )
    }
}
