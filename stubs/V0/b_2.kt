package V0

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/**
 * Stands for androidx.compose.ui.unit.Density (R8 name V0.b_2) for Java callers, which can't reach
 * its mangled members: wraps a real Density; b() = density, y(dp) = Dp.toPx().
 */
class b_2(private val real: Density) : Density by real {
    fun b(): Float = real.density

    fun y(dp: Float): Float = with(real) { dp.dp.toPx() }
}
