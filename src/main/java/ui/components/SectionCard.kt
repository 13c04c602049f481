/*
 * Draws one screen section as a full-width Material card. It has 20 dp padding and 12 dp gaps,
 * then an optional title row, then the caller's content in a column scope.
 */
package ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * A card holding one section of a screen: an optional title row with its icon, then the content.
 * Laid out as the compiled section body (app.jalvefen.rider.RideScreenLambda kind 0) lays it out.
 */
@Composable
fun SectionCard(
    modifier: Modifier = Modifier,
    title: String? = null,
    icon: ImageVector? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // fillMaxWidth is appended to the caller's modifier, so the card fills the width unless the
    // caller's modifier already fixes a width.
    Card(modifier.fillMaxWidth()) {
        Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Without a title, no row is drawn and any icon passed in is ignored.
            if (title != null) {
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                    if (icon != null) {
                        Icon(icon, null, Modifier.size(22.dp), tint = MaterialTheme.colorScheme.primary)
                    }
                    // Marked as a heading so screen readers can jump between sections by title;
                    // the icon has no description.
                    Text(title, Modifier.semantics { heading() }, style = MaterialTheme.typography.titleMedium)
                }
            }
            content()
        }
    }
}
