package app.ui.widgets

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.jalvefen.rider.ArcProgressDraw
import ui.util.UiHelpers

/**
 * A screen with a top bar: [title] and the optional [actions] at its end, over [content] in a
 * scrolling column.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppScreen(
    title: String,
    actions: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    Scaffold(topBar = { TopAppBar(title = { Text(title) }, actions = { actions?.invoke() }) }) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = content,
        )
    }
}

/**
 * A row of step dots joined by lines, with the labels below; the steps up to [current] are done.
 * This is the app's step indicator, [UiHelpers.stepIndicator].
 */
@Composable
fun StepTimeline(steps: List<String>, current: Int, modifier: Modifier = Modifier) {
    UiHelpers.stepIndicator(steps, current, c0.p_2.of(modifier), Q.q.wrap(currentComposer), 0)
}

/**
 * Rings that grow from the centre and fade, in the theme's primary colour: the app's radar pulse,
 * [UiHelpers.radarPulse] (its colour and stroke left at their defaults).
 */
@Composable
fun RadarPulse(modifier: Modifier = Modifier) {
    UiHelpers.radarPulse(c0.p_2.of(modifier), 0L, 0, Q.q.wrap(currentComposer), 0)
}

/** A circle that closes, then a check traced inside it ([ArcProgressDraw]): the trip is over. */
@Composable
fun CompletedCheck(modifier: Modifier = Modifier, contentDescription: String? = null) {
    val color = MaterialTheme.colorScheme.primary
    val fraction = remember { Animatable(0f) }
    LaunchedEffect(Unit) { fraction.animateTo(1f, tween(1_200)) }
    Canvas(
        modifier.semantics { if (contentDescription != null) this.contentDescription = contentDescription },
        onDraw = ArcProgressDraw(fraction, color),
    )
}
