/*
 * Provides a titled card container for a screen's column, a thin StatusNotice wrapper, and the
 * route icon used for the trip card.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Route
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.jalvefen.rider.StatusLevel

/** A card of the screen's column: an optional [icon] and [title] over [content]. */
@Composable
fun SectionCard(
    modifier: Modifier = Modifier,
    title: String? = null,
    icon: ImageVector? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // fillMaxWidth comes after the caller's modifier, so a width set in that modifier still limits
    // the card.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.colorScheme.surfaceContainerLowest,
    ) {
        // The 12 dp spacing separates the header row from the content and each of the content's
        // children, because they share this one column.
        Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // An icon without a title is never drawn, because the icon lives inside this title
            // row.
            if (title != null) {
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The title beside the icon carries the meaning.
                    if (icon != null) {
                        Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                    }
                    Text(title, style = MaterialTheme.typography.titleMedium)
                }
            }
            // Runs in the Column's scope, so the content can use ColumnScope modifiers such as
            // weight.
            content()
        }
    }
}

/** A small tinted label: [a.a_2.StatusNotice]. */
@Composable
fun StatusNotice(text: String, modifier: Modifier = Modifier, level: StatusLevel) {
    // The arguments are reordered, because a.a_2.StatusNotice takes level before modifier.
    a.a_2.StatusNotice(text, level, modifier)
}

/** The trip card's icon: the route. */
fun tripIcon(): ImageVector = Icons.Rounded.Route
