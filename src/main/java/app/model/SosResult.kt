package app.model

/**
 * contacts is a mutable ArrayList, so copy() shares the same list instance.
 */
data class SosResult(
    val emergencyNumbers: String,
    val contacts: ArrayList<EmergencyContact>,
    val message: String,
) {
    /** The server's message heads the result card. */
    val title: String get() = message
}
