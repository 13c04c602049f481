// Stands for androidx.compose.foundation.selection.SelectableKt: b = Modifier.selectable(selected, role,
// onClick) (JVM `selectable-XHw0xAI`), R8-specialised without `enabled` (always true).
package androidx.compose.foundation.selection

import B.Conv
import androidx.compose.ui.Modifier

object b_2 {
    @JvmStatic
    fun b(modifier: Modifier, selected: Boolean, role: Any?, onClick: Function0<Unit>): c0.p_2 =
        Conv.wrap(modifier.selectable(selected, enabled = true, role = Conv.role(role), onClick = onClick))
}
