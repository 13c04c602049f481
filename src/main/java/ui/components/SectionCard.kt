package ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.jalvefen.rider.RideScreenLambda

/**
 * A card holding one section of a screen; its body (padding, spacing, the optional title row
 * with its icon) is the compiled section body, app.jalvefen.rider.RideScreenLambda kind 0.
 */
@Composable
fun SectionCard(
    modifier: Modifier = Modifier,
    title: String? = null,
    icon: ImageVector? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    Card(modifier.fillMaxWidth()) {
        RideScreenLambda(title, content, icon, 0).invoke(this, currentComposer, 0)
    }
}
