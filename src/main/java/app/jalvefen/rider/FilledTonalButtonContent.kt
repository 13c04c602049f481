package app.jalvefen.rider

import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import ui.ButtonLabel

/**
 * Label and icon take the theme's onSecondaryContainer color, the one drawn on the tonal container,
 * not a passed-in color as in ButtonContent.
 */
@Composable
internal fun FilledTonalButtonContent(
    label: String,
    icon: ImageVector,
    loading: Boolean = false, onClick: () -> Unit,
) = FilledTonalButton(onClick = onClick) { ButtonLabel(label, icon, loading, MaterialTheme.colorScheme.onSecondaryContainer) }
