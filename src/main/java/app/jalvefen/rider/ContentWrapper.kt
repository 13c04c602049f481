/*
 * Wraps optional composable content in a shadowed surface whose full-width column sits above the
 * navigation bar and spaces its children 10 dp apart, and renders nothing at all when the content
 * lambda is null.
 */
package app.jalvefen.rider

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shows the content on an elevated surface; nothing is shown without content.
 */
@Composable
fun ContentWrapper(content: (@Composable ColumnScope.() -> Unit)?) {
    // A null lambda skips the Surface as well, so no empty shadowed strip is drawn.
    if (content != null) {
        Surface(
            color = MaterialTheme.colorScheme.surfaceContainerLowest,
            shadowElevation = 8.dp
        ) {
            // navigationBarsPadding comes before the fixed padding, so the 20/14 dp padding is
            // added inside the system bar inset rather than overlapping it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(horizontal = 20.dp, vertical = 14.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) { content() }
        }
    }
}
