// Stands for androidx.compose.material3.OutlinedTextFieldKt: a = OutlinedTextField(String, ...), compiled
// shape (23 parameters, composer, $changed, $changed1, $changed2, $default).
package N

import B.Conv
import Q.Bridge
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

object S0_2 {
    @JvmStatic
    fun a(
        value: String, onValueChange: Function1<String, Unit>, modifier: Modifier?, enabled: Boolean,
        readOnly: Boolean, textStyle: TextStyle?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?,
        prefix: Any?, suffix: Any?, supportingText: Any?, isError: Boolean, visualTransformation: VisualTransformation?,
        keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int,
        minLines: Int, interactionSource: MutableInteractionSource?, shape: Shape?, colors: TextFieldColors?,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, default: Int,
    ) {
        // changed, changed1 and changed2 are ignored here, while the real OutlinedTextField reads
        // them to decide whether it may skip.
        fun given(bit: Int) = default and (1 shl bit) == 0
        fun slot(bit: Int, content: Any?): (@Composable () -> Unit)? =
            if (given(bit) && content != null) { { Bridge.content2(content) } } else null
        val m = if (given(2)) Conv.modifier(modifier) else Modifier
        val en = if (given(3)) enabled else true
        val ro = if (given(4)) readOnly else false
        val style = if (given(5)) Conv.style(textStyle) else null
        val error = if (given(13)) isError else false
        val single = if (given(17)) singleLine else false
        val lines = if (given(18)) maxLines else if (single) 1 else Int.MAX_VALUE
        val min = if (given(19)) minLines else 1
        val labelSlot = slot(6, label)
        val placeholderSlot = slot(7, placeholder)
        val leadingSlot = slot(8, leadingIcon)
        val trailingSlot = slot(9, trailingIcon)
        val prefixSlot = slot(10, prefix)
        val suffixSlot = slot(11, suffix)
        val supportingSlot = slot(12, supportingText)
        Bridge.run(composer) {
            OutlinedTextField(
                value, onValueChange, m, en, ro, style ?: LocalTextStyle.current, labelSlot, placeholderSlot,
                leadingSlot, trailingSlot, prefixSlot, suffixSlot, supportingSlot, error,
                if (given(14) && visualTransformation != null) visualTransformation else VisualTransformation.None,
                if (given(15) && keyboardOptions != null) keyboardOptions else KeyboardOptions.Default,
                if (given(16) && keyboardActions != null) keyboardActions else KeyboardActions.Default,
                single, lines, min,
                if (given(20)) interactionSource else null,
                if (given(21) && shape != null) shape else OutlinedTextFieldDefaults.shape,
                if (given(22) && colors != null) colors else OutlinedTextFieldDefaults.colors(),
            )
        }
    }
}
