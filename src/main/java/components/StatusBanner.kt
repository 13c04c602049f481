/*
 * Draws a full-width message box whose container colour comes from the theme, chosen by severity.
 */
package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.Severity

/** A status message in a tinted box, coloured by its [severity]. */
@Composable
fun StatusBanner(text: String, severity: Severity) {
    val colors = MaterialTheme.colorScheme
    // A when used as a value must cover every Severity, so a new severity won't compile until it
    // gets a colour here.
    val container = when (severity) {
        Severity.Info -> colors.secondaryContainer
        Severity.Success -> colors.primaryContainer
        Severity.Danger -> colors.errorContainer
    }
    // Surface picks a matching text colour for the chosen container from the colour scheme.
    Surface(Modifier.fillMaxWidth(), shape = MaterialTheme.shapes.medium, color = container) {
        Text(text, Modifier.padding(12.dp), style = MaterialTheme.typography.bodyMedium)
    }
}
