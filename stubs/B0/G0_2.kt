package B0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Stands for androidx.compose.ui.platform.CompositionLocalsKt (R8 name B0.G0_2): f = LocalDensity,
 * l = LocalLayoutDirection.
 */
object G0_2 {
    @JvmField
    val f: ProvidableCompositionLocal<Density> = LocalDensity

    @JvmField
    val l: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection
}
