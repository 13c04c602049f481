// Stands for androidx.compose.material3.ChipKt: a = FilterChip, in the shape R8 left (selected,
// onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, elevation, border,
// interactionSource, composer, $changed, $changed1): no $default mask, so a null stands for the default.
package N

import B.Conv
import Q.Bridge
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.SelectableChipElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object U_2 {
    @JvmStatic
    fun a(
        selected: Boolean, onClick: Function0<Unit>, label: Any, modifier: Modifier?, enabled: Boolean,
        leadingIcon: Any?, trailingIcon: Any?, shape: Shape?, colors: SelectableChipColors?,
        elevation: SelectableChipElevation?, border: BorderStroke?, interactionSource: MutableInteractionSource?,
        composer: Composer, changed: Int, changed1: Int,
    ) {
        // changed and changed1 are ignored, and with no mask enabled is always taken as passed
        // rather than defaulting to true as in FilterChip.
        val m = Conv.modifier(modifier)
        val leading: (@Composable () -> Unit)? = leadingIcon?.let { { Bridge.content2(it) } }
        val trailing: (@Composable () -> Unit)? = trailingIcon?.let { { Bridge.content2(it) } }
        Bridge.run(composer) {
            FilterChip(
                selected, onClick, { Bridge.content2(label) }, m, enabled, leading, trailing,
                shape ?: FilterChipDefaults.shape,
                colors ?: FilterChipDefaults.filterChipColors(),
                elevation ?: FilterChipDefaults.filterChipElevation(),
                border ?: FilterChipDefaults.filterChipBorder(enabled, selected),
                interactionSource,
            )
        }
    }
}
