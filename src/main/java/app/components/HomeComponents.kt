/*
 * Thin wrappers for the home screen's pulsing ride indicator, its primary and secondary buttons
 * and its retry icon. Each forwards its arguments unchanged to a shared component.
 */
package app.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import ui.util.UiHelpers

/** The pulsing dot of a ride in progress, [size] square, in the content colour. */
@Composable
fun ActiveRideIndicator(size: Dp) {
    // The indicator receives a Modifier sized to the given square, together with the label "Ride
    // in progress".
    UiHelpers.AnimatedAlphaIndicator(c0.p_2.of(Modifier.size(size)), 0L, "Ride in progress", Q.q.wrap(currentComposer), 0)
}

/** The screen's main action: [a.a_2.PrimaryButton]. */
@Composable
fun PrimaryButton(
    text: String, onClick: () -> Unit, modifier: Modifier = Modifier, icon: ImageVector? = null,
    enabled: Boolean = true, loading: Boolean = false,
) {
    // Arguments go in the callee's order, with icon ahead of enabled and loading last.
    a.a_2.PrimaryButton(text, onClick, modifier, icon, enabled, loading)
}

/** A second action beside the main one: [a.a_2.SecondaryButton]. */
@Composable
fun SecondaryButton(
    text: String, onClick: () -> Unit, modifier: Modifier = Modifier, icon: ImageVector? = null,
    enabled: Boolean = true,
) {
    // Same order as the primary button, without loading.
    a.a_2.SecondaryButton(text, onClick, modifier, icon, enabled)
}

/**
 * The rounded Refresh vector, for retry actions.
 */
fun retryIcon(): ImageVector = Icons.Rounded.Refresh
