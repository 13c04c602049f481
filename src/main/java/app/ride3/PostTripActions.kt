/*
 * Bundles the five post-trip callbacks and re-exposes four of them as JVM fields under the names
 * the post-trip cards expect.
 */
package app.ride3

data class PostTripActions(
    val answerTripOk: (Boolean) -> Unit,
    val setStars: (Int) -> Unit,
    val toggleTag: (String) -> Unit,
    val setComment: (String) -> Unit,
    val submit: () -> Unit
) {
    // The names the post-trip cards call these by.
    @JvmField val onAnswer: (Boolean) -> Unit = answerTripOk
    /**
     * Each alias holds the same function reference as its constructor parameter.
     */
    @JvmField val onSelect: (Int) -> Unit = setStars
    @JvmField val onCommentChange: (String) -> Unit = setComment
    @JvmField val onSendRating: () -> Unit = submit
}
