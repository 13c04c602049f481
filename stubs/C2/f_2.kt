package C2

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/**
 * Stands for androidx.compose.ui.graphics.vector.PathBuilder (R8 name C2.f_2); hands each step on
 * to a real PathBuilder. The constructor's Int is R8's merged-class id and means nothing here.
 * j = nodes; d = close, n = moveTo, l = lineTo, m = lineToRelative, i = horizontalLineTo,
 * j(dx) = horizontalLineToRelative, r = verticalLineTo, s = verticalLineToRelative, e = curveTo,
 * f = curveToRelative, o = reflectiveCurveTo, p = reflectiveCurveToRelative.
 */
class f_2(@Suppress("UNUSED_PARAMETER") id: Int) {
    private val real = PathBuilder()

    /** The real builder's node list; it grows with every step. */
    @JvmField
    val j: List<PathNode> = real.nodes

    fun d(): f_2 = apply { real.close() }
    fun n(x: Float, y: Float): f_2 = apply { real.moveTo(x, y) }
    fun l(x: Float, y: Float): f_2 = apply { real.lineTo(x, y) }
    fun m(dx: Float, dy: Float): f_2 = apply { real.lineToRelative(dx, dy) }
    fun i(x: Float): f_2 = apply { real.horizontalLineTo(x) }
    fun j(dx: Float): f_2 = apply { real.horizontalLineToRelative(dx) }
    fun r(y: Float): f_2 = apply { real.verticalLineTo(y) }
    fun s(dy: Float): f_2 = apply { real.verticalLineToRelative(dy) }

    fun e(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): f_2 =
        apply { real.curveTo(x1, y1, x2, y2, x3, y3) }

    fun f(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float): f_2 =
        apply { real.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }

    fun o(x1: Float, y1: Float, x2: Float, y2: Float): f_2 = apply { real.reflectiveCurveTo(x1, y1, x2, y2) }
    fun p(dx1: Float, dy1: Float, dx2: Float, dy2: Float): f_2 =
        apply { real.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
}
