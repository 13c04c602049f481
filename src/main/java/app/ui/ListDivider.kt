/*
 * Draws one full-width divider in outlineVariant, the same line that CommonComponents.RowDivider
 * draws.
 */
package app.ui

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** The thin line between the rows of a list. */
@Composable
fun ListDivider() {
    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
}
