package app.jalvefen.rider

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import ui.ButtonLabel

/** Filled button showing the app's label and icon in the colors' content color. */
@Composable
internal fun ButtonContent(
    label: String,
    icon: ImageVector,
    colors: ButtonColors,
    loading: Boolean = false, onClick: () -> Unit,
) = Button(onClick = onClick, colors = colors) { ButtonLabel(label, icon, loading, colors.contentColor) }

/** Outlined button showing the app's label and icon in the primary color. */
@Composable
internal fun OutlinedButtonContent(
    label: String,
    icon: ImageVector, onClick: () -> Unit,
) = OutlinedButton(onClick = onClick) { ButtonLabel(label, icon, false, MaterialTheme.colorScheme.primary) }
