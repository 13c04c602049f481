package app.ride3

import app.model.RatingTag

/**
 * tripOk null means not yet answered; stars 0 means none picked.
 */
data class PostTripState(
    val tripOk: Boolean?,
    val sendingAck: Boolean,
    @JvmField val stars: Int,
    val tags: Set<RatingTag>,
    val comment: String,
    val submittingRating: Boolean,
    val rated: Boolean,
    val error: String?,
) {
    /** Nothing answered, no stars, no tags, no comment. */
    constructor() : this(null, false, 0, emptySet(), "", false, false, null)
}
