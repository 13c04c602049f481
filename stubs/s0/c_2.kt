// Stands for the R8 merged static holder s0.c_2 (several libraries):
//  - t = dagger.internal.Preconditions.checkNotNullFromProvides;
//  - a0 = KeyEvent.type of a native key event (as the packed KeyEventType: 0 unknown, 1 up, 2 down);
//  - R, Y = material-icons getters.
package s0

import a.BuiltIcons
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

object c_2 {
    @JvmStatic
    fun <T> t(instance: T?): T =
        instance ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

    @JvmStatic
    fun a0(event: android.view.KeyEvent): Int = when (KeyEvent(event).type) {
        KeyEventType.KeyUp -> 1
        KeyEventType.KeyDown -> 2
        else -> 0
    }

    /** close the map */
    @JvmStatic
    fun R(): ImageVector = Icons.Rounded.Close

    /** use my current location */
    @JvmStatic
    fun Y(): ImageVector = BuiltIcons.myLocation
}
