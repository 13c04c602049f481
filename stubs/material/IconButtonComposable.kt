// Stands for material3's ButtonKt.TextButton in the compiled shape the request flow calls under this
// cleaned-up name: (onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
// interactionSource, content, composer, $changed, $default); handed on to N.k1_2.h.
package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object IconButtonComposable {
    @JvmStatic
    fun iconButton(
        onClick: Function0<Unit>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = N.k1_2.h(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, default)
}
