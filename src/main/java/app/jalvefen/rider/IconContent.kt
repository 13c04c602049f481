/*
 * Draws the signpost icon from UiHelpers centered in a Box, scaled from the Dp size given at
 * construction.
 */
package app.jalvefen.rider

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ui.util.UiHelpers

public class IconContent(
    private val size: Dp,
) {
    @Composable
    public operator fun invoke() {
        Box(contentAlignment = Alignment.Center) {
            // The glyph is 60% of size, so 40.dp gives 24.dp; the Box wraps the icon rather than
            // taking size itself.
            Icon(
                imageVector = UiHelpers.getSignpostIcon(),
                contentDescription = null,
                modifier = Modifier.size(size * 0.6f),
            )
        }
    }
}
