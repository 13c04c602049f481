/*
 * Draws an icon inside a circular primaryContainer surface, tinted onPrimaryContainer, whose size
 * comes from its padding.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** An icon on a round tinted badge, leading a card's row. */
@Composable
fun IconBadge(icon: ImageVector) {
    // The badge has no fixed size: 10 dp of padding on each side of the 24 dp icon makes it 44 dp
    // across.
    Surface(
        shape = CircleShape,
        color = MaterialTheme.colorScheme.primaryContainer,
        contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
    ) {
        // The row's text beside the badge carries the meaning.
        Icon(icon, contentDescription = null, modifier = Modifier.padding(10.dp).size(24.dp))
    }
}
