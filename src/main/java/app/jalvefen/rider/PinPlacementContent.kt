/*
 * Lays out the pin placement panel: an instruction line above a primary button, whose click
 * handler is a UseSpotAction made from the caller's onUseSpot callback and the shared pinnedSpot
 * state.
 */
package app.jalvefen.rider

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.common.PrimaryButton
import app.mappicker.UseSpotAction

@Composable
fun PinPlacementContent(
    onUseSpot: (Any?) -> Unit,
    isBusy: MutableState<Boolean>,
    pinnedSpot: MutableState<*>
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            "Move the map to put the pin on the exact spot.",
            style = MaterialTheme.typography.bodyMedium
        )
        // The button stays disabled while the flag is set.
        val enabled = !isBusy.value
        val icon = n3.e_2.y()
        // The useThisSpot tag lets UI tests find the button.
        val modifier = Modifier.testTag("useThisSpot")
        // The remember is keyed only on onUseSpot, so recompositions caused by isBusy changing
        // reuse the same action instance instead of building a new one.
        val onClick = remember(onUseSpot) { UseSpotAction(onUseSpot, pinnedSpot, 0) }
        // Reading isBusy.value above subscribes this composable to that state, so each change
        // recomposes the button with the new enabled value.
        PrimaryButton("Use this spot", onClick, modifier, enabled = enabled, icon = icon)
    }
}
