/*
 * Renders one centered action glyph, either a text label or a vector icon, chosen by variant and
 * scaled from size. The value field carries whichever of the two the chosen variant expects.
 */
package app.jalvefen.rider

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

public class RideActionContent(
    private val size: Dp,
    private val variant: Int,
    private val value: Any,
) {
    @Composable
    public operator fun invoke() {
        // Variant 0 shows the value as a text label, otherwise as an icon
        when (variant) {
            0 -> {
                Box(contentAlignment = Alignment.Center) {
                    // value is cast to String, so any other type with variant 0 throws
                    // ClassCastException; sizes of 56.dp and up use titleLarge, so 48.dp gets
                    // titleSmall.
                    Text(
                        text = value as String,
                        style =
                            if (size >= 56.dp) {
                                MaterialTheme.typography.titleLarge
                            } else {
                                MaterialTheme.typography.titleSmall
                            },
                    )
                }
            }
            else -> {
                Box(contentAlignment = Alignment.Center) {
                    // Every nonzero variant, not just 1, casts value to ImageVector; the icon is
                    // 55% of size, so 56.dp gives about 30.8.dp.
                    Icon(
                        imageVector = value as ImageVector,
                        contentDescription = null,
                        modifier = Modifier.size(size * 0.55f),
                    )
                }
            }
        }
    }
}
