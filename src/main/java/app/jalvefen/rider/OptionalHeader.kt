package app.jalvefen.rider

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.common.SectionHeader

/**
 * Shows the header only when it has a title or an action.
 */
@Composable
fun OptionalHeader(title: String?, onAction: (() -> Unit)?, actions: @Composable RowScope.() -> Unit) {
    if (title != null || onAction != null) {
        // With only an action present, the title falls back to an empty string.
        SectionHeader(title ?: "", onAction, actions)
    }
}
