// Stands for material3's IconKt.Icon (ImageVector form) in the compiled shape the request flow calls under
// this cleaned-up name: (imageVector, contentDescription, modifier, tint, composer, $changed, $default);
// handed on to N.z0_2.a.
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object IconComposables {
    @JvmStatic
    fun icon(imageVector: Any, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        N.z0_2.a(imageVector, contentDescription, modifier, tint, composer, changed, default)
}
