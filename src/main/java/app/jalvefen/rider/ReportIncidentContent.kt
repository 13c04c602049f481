/*
 * Renders the incident report form until the safety state says it was submitted, then shows a
 * thank-you line in its place. The form lists every IncidentType as a radio row bound to
 * selectedType, followed by a multi-line text field bound to reportText and the state's error
 * message. Both MutableStates come from the caller; the form reads and writes them but does not
 * create them.
 */
package app.jalvefen.rider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.common.StatusMessage
import app.model.IncidentType
import app.safety.RideSafetyState
import app.safety.SafetyLabels
import app.safety.TextLimitSetter

@Composable
fun ReportIncidentContent(
    state: RideSafetyState,
    reportText: MutableState<String>,
    selectedType: MutableState<IncidentType>
) {
    if (!state.submitted) {
        // The whole form scrolls vertically, so a long list of incident types plus the text field
        // stays reachable on short screens.
        Column(Modifier.verticalScroll(rememberScrollState())) {
            for (type in IncidentType.entries) {
                // Remembered per selectedType and type, so each row keeps the same click lambda
                // across recompositions.
                val onSelect = remember(selectedType, type) { { selectedType.value = type } }
                // selectable on the whole Row with Role.RadioButton makes the full row the tap
                // target and announces it to accessibility services as a radio button.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = selectedType.value == type,
                            role = Role.RadioButton,
                            onClick = onSelect
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // onClick is null, so the radio itself takes no clicks; taps go through the
                    // row's selectable, which avoids two handlers for one choice.
                    RadioButton(selected = selectedType.value == type, onClick = null)
                    Text(
                        type.label,
                        modifier = Modifier.padding(start = 12.dp, top = 10.dp, bottom = 10.dp)
                    )
                }
            }
            // onValueChange is a TextLimitSetter remembered per reportText, so the same setter
            // handles every keystroke until the state object changes.
            OutlinedTextField(
                value = reportText.value,
                onValueChange = remember(reportText) { TextLimitSetter(reportText, 2) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .testTag("reportText"),
                label = SafetyLabels.reportText,
                minLines = 3,
                shape = MaterialTheme.shapes.medium
            )
            // The error message sits inside the scrolling column, so it scrolls with the form.
            StatusMessage(state.errorMessage)
        }
    } else {
        // Once submitted, the inputs are no longer composed, but the text and the chosen type
        // remain in the caller's states.
        Text("Thank you. Velora's safety team will review it.")
    }
}
