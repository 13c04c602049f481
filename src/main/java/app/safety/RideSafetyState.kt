/*
 * Holds the state of three independent ride-safety actions (SOS, location sharing and incident
 * reporting), each with an in-progress flag, a result and an error.
 */
package app.safety

import app.model.SosResult

data class RideSafetyState(
    val sendingSos: Boolean,
    val sos: SosResult?,
    val sosError: String?,
    val sharing: Boolean,
    val shareUrl: String?,
    val shareError: String?,
    val reporting: Boolean,
    val reportSent: Boolean,
    val reportError: String?
) {
    // The names the safety panel reads.
    val sosSent: Boolean get() = sos != null
    val submitted: Boolean get() = reportSent
    val errorMessage: String? get() = reportError
}
