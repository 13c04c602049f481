package app.ride3

import app.model.RatingTag

/**
 * tripOk null means not yet answered; stars 0 means none picked.
 */
data class PostTripState(
    val tripOk: Boolean?,
    val sendingAck: Boolean,
    val stars: Int,
    val tags: Set<RatingTag>,
    val comment: String,
    val submittingRating: Boolean,
    val rated: Boolean,
    val error: String?,
)
