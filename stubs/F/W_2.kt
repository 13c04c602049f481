// Stands for androidx.compose.foundation.text.KeyboardActions' synthetic default constructor, as R8
// specialised it: ($default mask, onDone), the other actions left null. The code only calls it
// (`W_2(62, onDone)`), so it is a factory of the real class.
package F

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions

fun W_2(mask: Int, onDone: Function1<Any?, Unit>?): KeyboardActions {
    @Suppress("UNCHECKED_CAST")
    val done = if (mask and 1 != 0) null else onDone as (KeyboardActionScope.() -> Unit)?
    return KeyboardActions(onDone = done)
}
