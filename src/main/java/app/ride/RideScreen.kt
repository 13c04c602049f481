/*
 * Renders the rider's ride screen: loading and error states, a status header, a driver progress
 * timeline with an ETA, caller-supplied safety and post-trip sections, and a dialog that asks why
 * the ride is being cancelled. RideRoute connects the view model: it starts updates while the
 * screen is started and collects uiState. It passes that state, and its methods as callbacks, down
 * through RideScreen to RideBody. RideBody keeps the only local state, whether the cancel dialog
 * is open, and picks the header action from the ride status. The file ends with small helpers for
 * place labels, overflow-checked addition, clamping and drawable tinting.
 */
package app.ride

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Cancel
import androidx.compose.material.icons.rounded.PersonPinCircle
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect
import app.location.Place
import app.model.CancelReason
import app.model.Ride
import app.model.RideStatus
import app.safety.SafetySection
import app.safety.SafetyViewModel
import app.ui.common.ErrorScreen
import app.ui.common.InfoRow
import app.ui.common.LoadingScreen
import app.ui.common.PrimaryButton
import app.ui.widgets.AppScreen
import app.ui.widgets.CompletedCheck
import app.ui.widgets.RadarPulse
import app.ui.widgets.StepTimeline

/**
 * Lets the user pick one reason before confirming. The confirm button stays disabled until a
 * reason is picked, so onConfirm never receives null. onDismiss runs for the "Keep ride" button
 * and for outside taps or back presses.
 */
@Composable
fun CancelReasonDialog(onConfirm: (CancelReason) -> Unit, onDismiss: () -> Unit) {
    // rememberSaveable keeps the chosen reason across configuration changes while the dialog is
    // shown. It starts at null, so nothing is preselected.
    val selectedReason = rememberSaveable { mutableStateOf<CancelReason?>(null) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = { selectedReason.value?.let(onConfirm) },
                enabled = selectedReason.value != null,
            ) { Text("Cancel ride") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Keep ride") } },
        icon = { Icon(Icons.Rounded.Cancel, contentDescription = null) },
        title = { Text("Cancel this ride?") },
        text = {
            Column {
                // Reasons appear in the order the enum declares them.
                CancelReason.entries.forEach { reason ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .selectable(
                                selected = selectedReason.value == reason,
                                onClick = { selectedReason.value = reason },
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // onClick is null because the whole row is selectable. Tapping the radio
                        // button or the label goes through the row's handler, which gives one
                        // click target.
                        RadioButton(selected = selectedReason.value == reason, onClick = null)
                        Text(reason.label)
                    }
                }
            }
        },
    )
}

/**
 * Draws nothing unless the status reports a driver. Otherwise it shows a four-step timeline, plus
 * an ETA banner when the view model supplies etaMinutes.
 */
@Composable
fun RideProgress(ride: Ride, state: RideUiState) {
    if (!ride.status.hasDriver()) return
    val status = ride.status
    // Any status with a driver that isn't listed maps to the last step, 3 ("On trip"). For
    // example, IN_PROGRESS gives index 3.
    val step = when (status) {
        RideStatus.DRIVER_ASSIGNED -> 0
        RideStatus.DRIVER_ARRIVING -> 1
        RideStatus.DRIVER_ARRIVED -> 2
        else -> 3
    }
    StepTimeline(
        listOf("Assigned", "On the way", "Arrived", "On trip"),
        step,
        Modifier.fillMaxWidth().testTag("rideTimeline"),
    )
    // The ETA wording depends on the phase. With eta = 5 and status DRIVER_ARRIVING it reads
    // "Rider arrives in about 5 min". With IN_PROGRESS it reads "About 5 min to your destination".
    // DRIVER_ARRIVED is in neither group, so no banner appears even when eta is set.
    val enRoute = status == RideStatus.DRIVER_ASSIGNED || status == RideStatus.DRIVER_ARRIVING
    val onTrip = status == RideStatus.PASSENGER_CONFIRMED || status == RideStatus.IN_PROGRESS
    val eta = state.etaMinutes
    if ((enRoute || onTrip) && eta != null) {
        Surface(
            modifier = Modifier.fillMaxWidth().testTag("riderEta"),
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.primaryContainer,
        ) {
            Text(
                text = if (enRoute) "Rider arrives in about $eta min" else "About $eta min to your destination",
                modifier = Modifier.padding(16.dp),
            )
        }
    }
}

/**
 * Picks between the loading, error and ride body views. Once a ride is loaded, the body stays on
 * screen even while isLoading is true again, for example during a refresh, so the content doesn't
 * flash back to a spinner.
 */
@Composable
fun RideScreen(
    state: RideUiState,
    onCancel: (CancelReason) -> Unit,
    onRetry: () -> Unit,
    onDismissError: () -> Unit,
    onDone: () -> Unit,
    actions: PostTripActions,
    content: @Composable (Ride) -> Unit,
    panel: @Composable (RideUiState, PostTripActions) -> Unit,
) {
    val ride = state.ride
    when {
        ride == null && state.isLoading -> LoadingScreen("Loading your ride…")
        // Reached when there is no ride and no loading. The view model's error text is used if
        // present, otherwise a generic message.
        ride == null -> ErrorScreen(state.error ?: "Could not load this ride.", onRetry)
        else -> RideBody(ride, state, onCancel, onDismissError, onDone, actions, content, panel)
    }
}

/**
 * Lays out the loaded ride and owns the cancel-dialog flag. content and panel are slots filled by
 * the caller, which lets RideRoute inject the safety section and post-trip panel.
 */
@Composable
fun RideBody(
    ride: Ride,
    state: RideUiState,
    onCancel: (CancelReason) -> Unit,
    onDismissError: () -> Unit,
    onDone: () -> Unit,
    actions: PostTripActions,
    content: @Composable (Ride) -> Unit,
    panel: @Composable (RideUiState, PostTripActions) -> Unit,
) {
    // Saveable, so an open cancel dialog reopens after rotation.
    var showCancel by rememberSaveable { mutableStateOf(false) }

    // The pre-trip list is checked first, so those statuses get "Cancel" and the other active
    // statuses get "Done". Statuses in neither group get no header action.
    val header: (@Composable () -> Unit)? =
        if (
            listOf(
                RideStatus.REQUESTED,
                RideStatus.SEARCHING,
                RideStatus.DRIVER_ASSIGNED,
                RideStatus.DRIVER_ARRIVING,
                RideStatus.DRIVER_ARRIVED,
            ).contains(ride.status)
        ) {
            {
                // Any earlier cancel error is cleared before the dialog opens, so a stale message
                // doesn't sit beside a new attempt.
                TextButton(
                    onClick = {
                        onDismissError()
                        showCancel = true
                    },
                ) { Text("Cancel") }
            }
        } else if (ride.status.isActive()) {
            { TextButton(onClick = onDone) { Text("Done") } }
        } else null

    // Children are drawn in this order: status header, progress, injected content, then the
    // post-trip panel.
    AppScreen("Your ride", actions = header) {
        RideStatusHeader(ride)
        RideProgress(ride, state)
        content(ride)
        panel(state, actions)
    }

    if (showCancel) {
        // The dialog is closed before onCancel runs, so it is already dismissed when the view
        // model starts the cancellation.
        CancelReasonDialog(
            onConfirm = { reason ->
                showCancel = false
                onCancel(reason)
            },
            onDismiss = { showCancel = false },
        )
    }
}

/**
 * Entry point for navigation. Both view models come from Hilt by default, and onDone is left to
 * the caller, for example to pop the screen.
 */
@Composable
fun RideRoute(
    onDone: () -> Unit,
    viewModel: RideViewModel = hiltViewModel(),
    safetyViewModel: app.safety.TripSafetyViewModel = hiltViewModel(),
) {
    // Updates start each time the lifecycle reaches STARTED. They stop on STOP or when the
    // composable leaves composition. Keying on viewModel restarts the effect if a different
    // instance is passed.
    LifecycleStartEffect(viewModel) {
        viewModel.startUpdates()
        onStopOrDispose { viewModel.stopUpdates() }
    }
    // Every uiState emission recomposes RideScreen with the new snapshot.
    val state by viewModel.uiState.collectAsState()
    // The five rating-related view model methods are passed positionally, so their order must
    // match PostTripActions' constructor parameters.
    RideScreen(
        state = state,
        onCancel = viewModel::cancel,
        onRetry = viewModel::retryNow,
        onDismissError = viewModel::dismissCancelError,
        onDone = onDone,
        actions = PostTripActions(
            viewModel::answerTripOk,
            viewModel::setStars,
            viewModel::toggleTag,
            viewModel::setComment,
            viewModel::submitRating,
        ),
        content = { ride -> SafetySection(ride, safetyViewModel) },
        panel = { rideState, postTrip -> PostTripPanel(rideState, postTrip) },
    )
}

/**
 * Shows the rider's phone number and a button that opens the dialer.
 */
@Composable
fun RiderPhoneRow(phone: String) {
    val ctx = LocalContext.current
    InfoRow(
        n3.e_2.B(),
        stringResource(2132017431),
        phone,
        Modifier.testTag("riderPhone"),
    )
    // ACTION_DIAL only opens the dialer with the number filled in. It does not place the call, so
    // no call permission is involved.
    PrimaryButton(
        stringResource(2132017430),
        { ctx.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))) },
        Modifier.testTag("callRider"),
        d7.d_2.r(),
    )
}

/**
 * Maps the ride status to an icon, a container colour pair, a title and an optional subtitle, then
 * lays them out centred.
 */
@Composable
fun RideStatusHeader(ride: Ride) {
    val status = ride.status
    val searching = status == RideStatus.REQUESTED || status == RideStatus.SEARCHING
    val hero = status == RideStatus.COMPLETED || status == RideStatus.RATED

    val colors = MaterialTheme.colorScheme
    // The when has no else branch, so it must list every RideStatus entry. Adding a status to the
    // enum means adding a branch here and in the title mapping below. tones.first is the container
    // colour and tones.second the content colour.
    val (icon, tones) = when (status) {
        RideStatus.REQUESTED,
        RideStatus.SEARCHING -> a.a_2.d0() to Pair(colors.primaryContainer, colors.onPrimaryContainer)
        RideStatus.DRIVER_ASSIGNED,
        RideStatus.DRIVER_ARRIVING -> d7.l_2.w() to Pair(colors.primaryContainer, colors.onPrimaryContainer)
        RideStatus.DRIVER_ARRIVED ->
            Icons.Rounded.PersonPinCircle to Pair(colors.tertiaryContainer, colors.onTertiaryContainer)
        RideStatus.IN_PROGRESS,
        RideStatus.PASSENGER_CONFIRMED -> d7.l_2.w() to Pair(colors.primary, colors.onPrimary)
        RideStatus.COMPLETED,
        RideStatus.RATED -> l7.b_2.A() to Pair(colors.primary, colors.onPrimary)
        RideStatus.CANCELLED -> d7.l_2.o() to Pair(colors.errorContainer, colors.onErrorContainer)
        RideStatus.NO_DRIVER_FOUND -> n3.e_2.C() to Pair(colors.surfaceContainerLow, colors.onSurfaceVariant)
        RideStatus.UNKNOWN -> a.a_2.d0() to Pair(colors.surfaceContainerLow, colors.onSurfaceVariant)
    }

    // Each branch yields a title and a subtitle. A null subtitle means no second line is drawn.
    val (title, subtitle) = when (status) {
        RideStatus.REQUESTED,
        RideStatus.SEARCHING ->
            "Searching for a rider…" to
                "We're asking nearby riders one at a time. This usually takes a few minutes."
        RideStatus.DRIVER_ASSIGNED,
        RideStatus.DRIVER_ARRIVING ->
            "Your rider is on the way" to "Check the number plate before you get on."
        RideStatus.DRIVER_ARRIVED -> "Your rider has arrived" to "Meet your rider at the pickup point."
        RideStatus.IN_PROGRESS,
        RideStatus.PASSENGER_CONFIRMED ->
            "Trip in progress" to
                "Enjoy the ride. Safety tools are below if you need them."
        RideStatus.COMPLETED,
        RideStatus.RATED -> "Trip completed" to null
        // The subtitle depends on cancelledBy. "PASSENGER" shows a self-cancel message, null shows
        // no subtitle, and any other value shows the generic message.
        RideStatus.CANCELLED -> "Request cancelled" to when (ride.cancelledBy) {
            "PASSENGER" -> "You cancelled this request."
            null -> null
            else -> "This ride was cancelled."
        }
        RideStatus.NO_DRIVER_FOUND -> "No rider available" to "No rider accepted in time. Please try again in a few minutes."
        RideStatus.UNKNOWN -> "Ride update" to "Please update the app to see full details."
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Exactly one of three visuals is drawn. Searching shows a radar pulse behind a 64dp icon.
        // Completed or rated shows the check, which ignores icon and tones. Every other status
        // shows an 88dp tinted icon circle.
        if (searching) {
            Box(modifier = Modifier.size(120.dp), contentAlignment = Alignment.Center) {
                RadarPulse(Modifier.matchParentSize().testTag("searchingRadar"))
                Surface(
                    modifier = Modifier.size(64.dp),
                    shape = CircleShape,
                    color = tones.first,
                    contentColor = tones.second,
                ) {
                    Icon(icon, contentDescription = null)
                }
            }
        } else if (hero) {
            CompletedCheck(
                Modifier.size(88.dp).testTag("completedCheck"),
                contentDescription = "Trip completed",
            )
        } else {
            Surface(
                modifier = Modifier.size(88.dp),
                shape = CircleShape,
                color = tones.first,
                contentColor = tones.second,
            ) {
                Icon(icon, contentDescription = null)
            }
        }

        Text(
            text = title,
            modifier = Modifier.testTag("rideHeadline"),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall,
        )
        subtitle?.let {
            Text(
                text = it,
                color = colors.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        // The progress bar uses no progress value, so it is indeterminate, and it only appears
        // while searching.
        if (searching) {
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp)
                    .testTag("searchingProgress"),
            )
        }
    }
}

/**
 * Builds a one- or two-line label. The first line comes from the first available source: name,
 * then a non-blank address, then a landmark, then fallback. For example, a null name, a blank
 * address, landmark "Park" and a distance of 40 give "Near Park · 40 m". A non-null name is used
 * even if it is blank.
 */
fun buildAddressLabel(place: Place, fallback: String): String {
    val address = place.address
    val main =
        place.name
            ?: address?.takeIf { it.isNotBlank() }
            ?: place.landmark?.let { "Near $it${place.distanceMeters?.let { meters -> " · $meters m" } ?: ""}" }
            ?: fallback
    // The address only goes on a second line when a name already took the first.
    val sub = address?.takeIf { place.name != null && it.isNotBlank() }
    // listOfNotNull drops a null sub, so a single-line label has no trailing newline.
    return listOfNotNull(main, sub).joinToString("\n")
}

/**
 * Returns a + b or throws ArithmeticException. For example, Long.MAX_VALUE + 1 wraps to
 * Long.MIN_VALUE, a negative sum from two positive operands, so it throws. 5 + (-7) never can
 * overflow, because the operands' signs differ.
 */
fun checkedAdd(a: Long, b: Long): Long {
    val sum = a + b
    // Overflow: both operands share a sign that the sum does not.
    if (!(((a xor b) < 0L) or ((a xor sum) >= 0L))) {
        throw ArithmeticException("overflow: checkedAdd($a, $b)")
    }
    return sum
}

/**
 * The min check comes first, so when min > max the result is min for any value below min and max
 * for any value above max. For example, clamp(5, 10, 3) returns 10.
 */
fun clamp(value: Int, min: Int, max: Int): Int {
    if (value < min) {
        return min
    }
    if (value > max) {
        return max
    }
    return value
}

fun setTint(drawable: Drawable, color: Int) {
    drawable.setTint(color)
}
