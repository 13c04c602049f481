package app.model

/** An estimate for a prospective trip. */
data class TripEstimate(
    val distanceM: Int,
    val durationS: Int?,
    val byRoad: Boolean,
    val route: List<Any?>,
)
