// Stands for androidx.compose.material3.FloatingActionButtonKt: b = FloatingActionButton (JVM
// `FloatingActionButton-X-z6DiA`), compiled shape (onClick, modifier, shape, containerColor,
// contentColor, elevation, interactionSource, content, composer, $changed, $default).
package N

import B.Conv
import Q.Bridge
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object u0_2 {
    @JvmStatic
    fun b(
        onClick: Function0<Unit>, modifier: Modifier?, shape: Shape?, containerColor: Long, contentColor: Long,
        elevation: FloatingActionButtonElevation?, interactionSource: MutableInteractionSource?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) {
        // changed is ignored here, while the real FloatingActionButton reads it to decide whether
        // it may skip.
        fun given(bit: Int) = default and (1 shl bit) == 0
        val m = if (given(1)) Conv.modifier(modifier) else Modifier
        val source = if (given(6)) interactionSource else null
        Bridge.run(composer) {
            val s = if (given(2) && shape != null) shape else FloatingActionButtonDefaults.shape
            val container = if (given(3)) Color(containerColor.toULong()) else FloatingActionButtonDefaults.containerColor
            val onContainer = if (given(4)) Color(contentColor.toULong()) else contentColorFor(container)
            val e = if (given(5) && elevation != null) elevation else FloatingActionButtonDefaults.elevation()
            FloatingActionButton(onClick, m, s, container, onContainer, e, source) { Bridge.content2(content) }
        }
    }
}
