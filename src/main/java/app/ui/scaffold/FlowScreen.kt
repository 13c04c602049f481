/*
 * Lays out every step of a step-by-step flow the same way on a Material 3 Scaffold: a top app bar
 * with the title and an optional back arrow, a padded bottom column for the step's actions, and a
 * scrolling middle column for the step itself. The Scaffold measures the two bars and hands their
 * space to the middle column as padding. riderIcon gives the rounded two-wheeler icon from the
 * Material icon set.
 */
package app.ui.scaffold

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.TwoWheeler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * A screen of a step-by-step flow: the title bar with its back button (none while [onBack] is null),
 * the step's scrolling content and the step's actions at the bottom.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FlowScreen(
    title: String,
    onBack: (() -> Unit)?,
    bottomBar: @Composable ColumnScope.() -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The padding from Scaffold is applied before verticalScroll, so the bars' space stays outside
    // the scrolling area; the later 16 dp padding is inside it and scrolls with the content. The
    // bottom column spaces actions 12 dp apart, the middle one its children 16 dp apart.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    if (onBack != null) {
                        // The flowBack tag lets UI tests find the back button; it is composed only
                        // when onBack is non-null, so tests can also check that it is absent.
                        IconButton(onClick = onBack, modifier = Modifier.testTag("flowBack")) {
                            // The auto-mirrored arrow flips in right-to-left layouts, and "Back"
                            // is what accessibility services read for it.
                            Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "Back")
                        }
                    }
                },
            )
        },
        bottomBar = {
            Column(
                Modifier.fillMaxWidth().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                content = bottomBar,
            )
        },
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = content,
        )
    }
}

/** The rider (motorcycle) icon. */
fun riderIcon(): ImageVector = Icons.Rounded.TwoWheeler
