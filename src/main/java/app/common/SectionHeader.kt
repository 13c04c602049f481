/*
 * Lays out a full-width header row: the title takes the remaining width, and an optional text
 * button follows it.
 */
package app.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A section's title, with its [actions] as a text button when there is an [onAction]. */
@Composable
fun SectionHeader(title: String, onAction: (() -> Unit)?, actions: @Composable RowScope.() -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 lets the title fill whatever the button leaves, which pushes the button to the
        // row's end.
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
        // With a null onAction, the actions content is never drawn at all.
        if (onAction != null) TextButton(onAction, content = actions)
    }
}
