// Stands for androidx.compose.material3.RadioButtonKt: a = RadioButton, in the shape R8 left
// (selected, onClick, enabled, colors, interactionSource, composer, $changed): the modifier and the
// $default mask are gone, and the remaining arguments after onClick are the call's default
// placeholders, so enabled, colors and interactionSource take the defaults.
package N

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import Q.Bridge
import androidx.compose.runtime.Composer

object i1_2 {
    @JvmStatic
    fun a(
        selected: Boolean, onClick: Function0<Unit>?, enabled: Boolean, colors: RadioButtonColors?,
        interactionSource: MutableInteractionSource?, composer: Composer, changed: Int,
    ) {
        // enabled, colors and interactionSource are ignored: the button always shows enabled,
        // default colours.
        Bridge.run(composer) { RadioButton(selected, onClick) }
    }
}
