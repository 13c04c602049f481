/*
 * Draws one of several ride-screen pieces picked by an integer section code fixed at construction:
 * a retry button, a back button, an active-ride card, a request-ride card, or a secondary text
 * button. The optional onAction callback is wired to the click of whichever piece is drawn. The
 * two-argument constructor sets both fields; the one-argument form picks the request-ride card.
 */
package app.jalvefen.rider

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.common.SecondaryActionLabel
import app.components.ActiveRideIndicator
import app.components.PrimaryButton
import app.components.SecondaryButton
import app.components.retryIcon
import ui.util.UiHelpers
import app.icons.viewRideIcon
import app.request.RequestRideButtonContent
import app.theme.AccentColor
import app.theme.OnAccentColor

@Suppress("FunctionNaming")
class RideScreenSection {
    /**
     * Selects the branch in invoke: 0 retry, 1 back, 2 active ride, 3 request ride; every other
     * value, negatives included, falls through to the text button.
     */
    private val section: Int
    /**
     * Null makes clicks do nothing in most sections, but in section 1 it removes the back button
     * entirely.
     */
    private val onAction: (() -> Unit)?

    constructor(
        onAction: (() -> Unit)?,
        section: Int,
    ) {
        this.section = section
        this.onAction = onAction
    }

    /**
     * Section 3 is the request-ride card, so a caller with only a callback gets that layout.
     */
    constructor(onAction: () -> Unit) : this(onAction, 3)

    @Composable
    operator fun invoke() {
        // Reading the field into a local lets section 1 use ?.let and gives every branch the same
        // value for its click handler.
        val onAction = this@RideScreenSection.onAction
        when (section) {
            0 -> {
                // A null callback becomes an empty lambda, so the button still shows but ignores
                // taps.
                SecondaryButton(text = "Try again", onClick = onAction ?: {}, icon = retryIcon())
            }
            3 -> {
                Column(
                    modifier = Modifier.padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            imageVector = UiHelpers.getSignpostIcon(),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp),
                            tint = AccentColor,
                        )
                        Text(text = "Need a ride?", style = MaterialTheme.typography.titleLarge)
                    }
                    Text(
                        text = "We'll connect you to a nearby motorcycle rider in minutes.",
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    // The whole accent-colored Surface is the click target, tagged requestRide for
                    // Compose test lookup, with its inner layout supplied by
                    // RequestRideButtonContent.
                    Surface(
                        onClick = onAction ?: {},
                        modifier = Modifier.fillMaxWidth().testTag("requestRide"),
                        shape = MaterialTheme.shapes.medium,
                        color = AccentColor,
                        contentColor = OnAccentColor,
                        shadowElevation = 2.dp,
                        content = RequestRideButtonContent,
                    )
                }
            }
            1 -> {
                // Without a callback nothing is composed here, rather than a disabled button.
                onAction?.let {
                    IconButton(
                        onClick = it,
                        modifier = Modifier.testTag("backButton"),
                        content = BackButtonIcon,
                    )
                }
            }
            2 -> {
                Column(
                    modifier = Modifier.padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(14.dp),
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(14.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The indicator is fixed at 48.dp and sits beside two status lines drawn
                        // in the onPrimaryContainer color.
                        ActiveRideIndicator(48.dp)
                        Column {
                            Text(
                                text = "Ride in progress",
                                color = MaterialTheme.colorScheme.onPrimaryContainer,
                                style = MaterialTheme.typography.titleLarge,
                            )
                            Text(
                                text = "You can only have one request at a time.",
                                color = MaterialTheme.colorScheme.onPrimaryContainer,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    }
                    // Tagged viewActiveRide; a null callback again becomes a no-op click.
                    PrimaryButton(
                        text = "View your ride",
                        onClick = onAction ?: {},
                        modifier = Modifier.testTag("viewActiveRide"),
                        icon = viewRideIcon(),
                    )
                }
            }
            else -> {
                // Catch-all for any section outside 0 to 3; its label comes from
                // SecondaryActionLabel.
                TextButton(
                    onClick = onAction ?: {},
                    content = SecondaryActionLabel,
                )
            }
        }
    }
}
