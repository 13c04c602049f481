/*
 * Four tones from Neutral to Danger; the rider card uses Neutral for a rider without a rating.
 */
package app.jalvefen.rider

/**
 * Tone of a status banner or notice: neutral information, a success, something to check, or danger.
 */
enum class StatusLevel {
    Neutral,
    Success,
    Warning,
    Danger,
}
