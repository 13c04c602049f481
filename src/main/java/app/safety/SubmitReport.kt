/*
 * Posts an incident report for the TripSafetyViewModel's ride and records the outcome in its
 * shared state. Success sets reportSent; failure stores a user-facing message. Reporting is
 * cleared in both cases.
 */
package app.safety

import app.model.IncidentType
import app.network.HttpMethod
import remote.dto.ReportDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ui.util.UiHelpers

class SubmitReport(
    private val viewModel: TripSafetyViewModel,
    private val report: IncidentType,
    private val description: String
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val result = runCatching {
            val safety = viewModel.safety
            // The description is cut to 1000 characters, then trimmed.
            val body = ReportDto(viewModel.rideId, report.name, description.take(1000).trim())
            safety.api.request<Unit>(HttpMethod.POST, "/api/v1/safety/reports", body, true)
        }
        if (result.isSuccess) {
            viewModel._state.update {
                it.copy(reporting = false, reportSent = true)
            }
        }
        val onFailure = result.exceptionOrNull()
        if (onFailure != null) {
            viewModel._state.update {
                it.copy(reporting = false, reportError = UiHelpers.getUserMessage(onFailure))
            }
        }
    }
}
