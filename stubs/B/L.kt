// Stands for androidx.compose.foundation.layout.FlowLayoutKt: a = FlowRow(modifier, horizontalArrangement,
// verticalArrangement, maxItemsInEachRow, maxLines, overflow, content), R8 shape without $default: a
// null or 0 stands for the default.
package B

import Q.Bridge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object L {
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    fun a(
        modifier: Modifier?, horizontalArrangement: Arrangement.Horizontal?, verticalArrangement: Arrangement.Vertical?,
        maxItemsInEachRow: Int, maxLines: Int, overflow: FlowRowOverflow?, content: Any, composer: Composer,
        changed: Int,
    ) {
        Bridge.run(composer) {
            FlowRow(
                Conv.modifier(modifier),
                horizontalArrangement ?: Arrangement.Start,
                verticalArrangement ?: Arrangement.Top,
                if (maxItemsInEachRow > 0) maxItemsInEachRow else Int.MAX_VALUE,
                if (maxLines > 0) maxLines else Int.MAX_VALUE,
                overflow ?: FlowRowOverflow.Clip,
            ) { Bridge.content3(content, this) }
        }
    }
}
