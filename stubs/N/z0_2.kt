// Stands for androidx.compose.material3.IconKt: a = Icon(ImageVector, ...) (JVM `Icon-ww6aTOc`), compiled
// shape (imageVector, contentDescription, modifier, tint, composer, $changed, $default).
package N

import B.Conv
import Q.Bridge
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object z0_2 {
    @JvmStatic
    fun a(
        imageVector: Any, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
        changed: Int, default: Int,
    ) {
        // changed is ignored here; the real Icon uses it to decide whether to skip.
        val image = Conv.image(imageVector)
        val m = if (default and 0x4 == 0) Conv.modifier(modifier) else Modifier
        val ownTint = default and 0x8 == 0
        Bridge.run(composer) {
            Icon(image, contentDescription, m, if (ownTint) Color(tint.toULong()) else LocalContentColor.current)
        }
    }
}
