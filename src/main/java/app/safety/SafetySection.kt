/*
 * Shows the ride's safety panel and its two dialogs from the view model's state flow. The flow is
 * mirrored into a remembered state, so each emission recomposes the panel. Clicks either go to the
 * view model (share, submitReport) or flip local flags: sosDialog opens the SOS confirmation and
 * reportDialog opens the incident form. The form's text and type are held here until they are
 * sent. The SOS result, when the state has one, comes first, and the report button is shown on
 * every ride, finished ones included.
 */
package app.safety

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material.icons.rounded.Shield
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import app.common.StatusMessage
import app.jalvefen.rider.ReportIncidentContent
import app.model.IncidentType
import app.model.Ride
import app.ride3.TagAndSafetyContent
import app.ui.ScreenContentLambda
import ui.components.SectionCard

/**
 * The ride's safety panel: SOS (confirm first; then the result with the emergency numbers and
 * the contacts to call), a live trip link through the share sheet, and an incident report. SOS and
 * sharing are offered until the ride is finished; the server decides which rides can be shared.
 */
@Composable
fun SafetySection(ride: Ride, viewModel: TripSafetyViewModel) {
    val context = LocalContext.current
    // Seeded with the current value so the first frame already has state. The remember and the
    // effect below share the viewModel key, so a new view model replaces both.
    val stateHolder = remember(viewModel) { mutableStateOf(viewModel.state.value) }
    LaunchedEffect(viewModel) { viewModel.state.collect { stateHolder.value = it } }
    val state = stateHolder.value
    // False until Send SOS is tapped; an outside tap or Cancel sets it back to false.
    val sosDialog = remember { Q.d0_2(mutableStateOf(false)) }
    val reportDialog = remember { mutableStateOf(false) }
    // The form's text and type are remembered outside the dialog, so closing and reopening it
    // keeps what was typed; the type starts at the first IncidentType entry.
    val reportText = remember { mutableStateOf("") }
    val reportType = remember { mutableStateOf(IncidentType.entries.first()) }

    // The server's link goes to the share sheet as soon as it is in.
    LaunchedEffect(state.shareUrl) { ShareTripLambda(stateHolder, context, viewModel)(this) }

    SectionCard(Modifier.testTag("safetyPanel"), title = "Safety", icon = Icons.Rounded.Shield) {
        val sos = state.sos
        // A null sos shows nothing in this part of the card.
        if (sos != null) {
            // The result: its title, the emergency numbers and a call button for each.
            Q.Bridge.content2(ScreenContentLambda(7, sos, context))
            // With no contacts, a message takes the place of the contacts to call.
            if (sos.contacts.isEmpty()) {
                SafetyActionContent.emptyContactsMessage()
            }
            // "Close" (dismissSos) clears the result.
            Q.Bridge.content2(TagAndSafetyContent(viewModel, 3))
        }
        // Hidden on a finished ride; the SOS result above and the report button below stay.
        if (!ride.status.isFinished()) {
            // "Send SOS", gone once the alert is out; it asks first.
            Q.Bridge.content2(ScreenContentLambda(5, state, remember(sosDialog) { { sosDialog.value = true } }))
            if (state.sendingSos) {
                Text("Sending the alert…")
            }
            StatusMessage(state.sosError)
            a.a_2.SecondaryButton("Share trip", viewModel::share, Modifier.testTag("shareTrip"), Icons.Rounded.Share, !state.sharing)
            StatusMessage(state.shareError)
        }
        TextButton({ reportDialog.value = true }, Modifier.testTag("reportProblem")) {
            SafetyActionContent.reportProblemButton()
        }
    }

    // Drawn only while sosDialog is true.
    if (sosDialog.value) {
        AlertDialog(
            onDismissRequest = { sosDialog.value = false },
            confirmButton = { Q.Bridge.content2(ScreenContentLambda(6, sosDialog, viewModel)) },
            dismissButton = { TextButton({ sosDialog.value = false }) { SafetyActionContent.cancelDialogButton() } },
            title = { Text("Send an SOS?") },
            text = { Text("Velora's safety team gets an alert with your location, and you see the emergency numbers and your contacts to call.") }
        )
    }

    if (reportDialog.value) {
        // One lambda serves the outside tap, Cancel and the Close shown after submission.
        val close = { reportDialog.value = false }
        AlertDialog(
            onDismissRequest = close,
            title = { Q.Bridge.content2(TagAndSafetyContent(state, 2)) },
            text = { ReportIncidentContent(state, reportText, reportType) },
            confirmButton = {
                if (state.submitted) {
                    // Once state.submitted is true the only button is Close, and the dismiss slot
                    // below becomes null, so Cancel disappears too.
                    TextButton(close) { SafetyActionContent.closeButton() }
                } else {
                    // Sends the type and text as they are now. It is disabled while
                    // state.reporting is true, so repeated taps in that time send nothing more.
                    TextButton(
                        { viewModel.submitReport(reportType.value, reportText.value) },
                        Modifier.testTag("sendReport"),
                        enabled = !state.reporting
                    ) { SafetyActionContent.sendButton() }
                }
            },
            dismissButton = if (state.submitted) null else ({ TextButton(close) { SafetyActionContent.cancelButton() } })
        )
    }
}
