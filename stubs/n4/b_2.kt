// Stands for the R8 merged static holder n4.b_2 (several libraries):
//  - C = a material-icons getter; c, d, e = icon cache fields of the code that builds its own icons;
//  - c(event, onEvent) = lifecycle-compose LifecycleEventEffect (called in source form).
package n4

import a.BuiltIcons
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner

object b_2 {
    /** cache of the map picker's location marker icon */
    @JvmField var c: ImageVector? = null

    /** cache of the pin-drop icon of a pickup picked on the map */
    @JvmField var d: ImageVector? = null

    /** cache of the send icon of the rating form */
    @JvmField var e: ImageVector? = null

    /** a flag: a landmark, or the place being arrived at */
    @JvmStatic
    fun C(): ImageVector = BuiltIcons.flag

    @Composable
    fun c(
        event: Lifecycle.Event,
        lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
        onEvent: () -> Unit,
    ) = LifecycleEventEffect(event, lifecycleOwner, onEvent)
}
