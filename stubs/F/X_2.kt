// Stands for androidx.compose.foundation.text.KeyboardOptions' synthetic default constructor, as R8
// specialised it: (capitalization, keyboardType, imeAction, $default mask), the other options left at
// their defaults. The code only calls it (`X_2(0, 4, 7, 115)`), so it is a factory of the real class.
package F

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

/** Mask bits as in the real constructor: 0 capitalization, 2 keyboardType, 3 imeAction. */
fun X_2(capitalization: Int, keyboardType: Int, imeAction: Int, mask: Int): KeyboardOptions {
    val d = KeyboardOptions.Default
    return KeyboardOptions(
        capitalization = if (mask and 1 != 0) d.capitalization else capitalizationOf(capitalization),
        keyboardType = if (mask and 4 != 0) d.keyboardType else keyboardTypeOf(keyboardType),
        imeAction = if (mask and 8 != 0) d.imeAction else imeActionOf(imeAction),
    )
}

/**
 * Matches by hashCode, which is the wrapped Int; a value not listed throws NoSuchElementException,
 * while the real value classes hold any Int.
 */
private fun capitalizationOf(v: Int) = listOf(
    KeyboardCapitalization.None, KeyboardCapitalization.Characters, KeyboardCapitalization.Words,
    KeyboardCapitalization.Sentences,
).first { it.hashCode() == v }

private fun keyboardTypeOf(v: Int) = listOf(
    KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone, KeyboardType.Uri,
    KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
).first { it.hashCode() == v }

private fun imeActionOf(v: Int) = listOf(
    ImeAction.Default, ImeAction.None, ImeAction.Go, ImeAction.Search, ImeAction.Send, ImeAction.Previous,
    ImeAction.Next, ImeAction.Done,
).first { it.hashCode() == v }
