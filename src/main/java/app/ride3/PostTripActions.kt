package app.ride3

/**
 * Callbacks for the post-trip form, one for each user input.
 */
internal data class PostTripActions(
    val answerTripOk: (Boolean) -> Unit,
    val setStars: (Int) -> Unit,
    val toggleTag: (String) -> Unit,
    val setComment: (String) -> Unit,
    val submit: () -> Unit
)
