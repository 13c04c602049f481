// Stands for androidx.compose.material3.FilterChipDefaults: b = IconSize (a Dp, as its raw float), the
// size of the selected chip's leading check icon.
package N

import androidx.compose.material3.FilterChipDefaults

object j0_2 {
    @JvmField val b: Float = FilterChipDefaults.IconSize.value
}
