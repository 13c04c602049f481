/*
 * Maps each badge tone to a status level; Info shows as Neutral.
 */
package app.jalvefen.rider

/** The tone of a small badge, as a status level. */
enum class BadgeTone(val level: StatusLevel) {
    Info(StatusLevel.Neutral),
}
