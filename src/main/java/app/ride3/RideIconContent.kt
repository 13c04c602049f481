/*
 * Renders one decorative icon centred in a box, with the variant argument alone deciding its size.
 */
package app.ride3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Icon centred in a box; variant 0 draws it at 32 dp, any other variant at 44 dp.
 */
@Composable
internal fun RideIconContent(
    icon: ImageVector,
    variant: Int,
) {
    // Only 0 selects the small size; every other value, including negatives such as -1 or larger
    // ones such as 2, takes the else branch and draws at 44 dp.
    when (variant) {
        0 -> {
            Box(contentAlignment = Alignment.Center) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                )
            }
        }
        else -> {
            Box(contentAlignment = Alignment.Center) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(44.dp),
                )
            }
        }
    }
}
