/*
 * Lays out caller-supplied column content in a full-size Column that applies the padding passed to
 * invoke, optionally scrolls vertically, adds a fixed 20.dp horizontal and 16.dp vertical inset
 * and spaces children 16.dp apart.
 */
package app.jalvefen.rider

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

public class InsetContent(
    private val content: @Composable ColumnScope.() -> Unit,
    private val scrollable: Boolean,
) {
    @Composable
    public operator fun invoke(padding: PaddingValues) {
        Column(
            modifier =
                if (scrollable) {
                    // Scrolling sits after the outer padding, so that padding stays fixed while
                    // the inner inset scrolls with the content; rememberScrollState keeps the
                    // offset across recompositions.
                    Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())
                } else {
                    // Without scrolling, content taller than the available height cannot be
                    // scrolled into view.
                    Modifier.fillMaxSize().padding(padding)
                }.padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            content()
        }
    }
}
