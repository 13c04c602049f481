/*
 * Holds what the booking card draws; RiderUiState's only case, Booked, pairs a BookingSession,
 * which only tells whether it is a demo, with an optional photo URL.
 */
package booking

/** A rider as the booking card shows them; the rating is already formatted, null for a new rider. */
data class Rider(
    val name: String,
    val rating: String?,
    val motorcycle: String?,
    val bikeNumberPlate: String?,
)

/** The rider card's state. */
sealed interface RiderUiState {
    /** A rider is booked; a demo session shows no verification marks. */
    data class Booked(val session: BookingSession, val memberIdPhotoUrl: String?) : RiderUiState
}

data class BookingSession(val isDemo: Boolean)
