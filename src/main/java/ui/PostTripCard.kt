/*
 * Forwards every argument by position to app.ui.SectionCard, so a post-trip card takes its title
 * row and layout from there.
 */
package ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.SectionCard

/** A post-trip card: [app.ui.SectionCard] with its icon and title. */
@Composable
fun PostTripCard(
    modifier: Modifier = Modifier,
    title: String,
    icon: ImageVector,
    content: @Composable ColumnScope.() -> Unit,
) {
    SectionCard(modifier, title, icon, content)
}
