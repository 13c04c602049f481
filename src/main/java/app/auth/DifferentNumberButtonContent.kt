/*
 * Supplies a fixed text label as the row-scoped content slot of a button.
 */
package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val DifferentNumberButtonContent: @Composable RowScope.() -> Unit = {
    Text("Use a different number")
}
