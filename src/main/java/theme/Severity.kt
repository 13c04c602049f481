/*
 * Three message tones, declared as plain enum constants with no data.
 */
package theme

/** The tone of a status message. */
enum class Severity {
    Info,
    Success,
    Danger,
}
