/*
 * Decodes the update check's JSON answer; size, releaseNotes and mandatory take their defaults
 * when the server leaves them out.
 */
package app.updates

import kotlinx.serialization.Serializable

/** A version of the app offered by the update check (`GET /api/v1/app/update`). */
@Serializable
data class UpdateInfo(
    val versionCode: Int,
    val versionName: String,
    /** Where the file is downloaded from. */
    val url: String,
    /** Bytes; 0 or less when unknown. */
    val size: Long = 0,
    val releaseNotes: String = "",
    val mandatory: Boolean = false,
) {
    /**
     * version and notes repeat versionName and releaseNotes under other names; notes is typed
     * nullable but never yields null.
     */
    val version: String get() = versionName
    val notes: String? get() = releaseNotes
}
