/*
 * Models the update as a closed set of states. Every state past idle carries the UpdateInfo it
 * concerns, so the view can show the version at any stage.
 */
package updates

import app.updates.UpdateInfo

/** Where the app update stands; the update gate shows one card or surface per state. */
sealed interface UpdateState

/** No update offered (or the offered one was put off). */
data object UpdateIdle : UpdateState

data class UpdateAvailable(val info: UpdateInfo) : UpdateState

/** [progress] is 0..1, or null while the file's size is unknown. */
data class UpdateDownloading(val info: UpdateInfo, val progress: Float?) : UpdateState

/** Downloaded, but installs from this app are not allowed yet. */
data class UpdateNeedsPermission(val info: UpdateInfo) : UpdateState

/** Downloaded and installable; the system installer takes it from here. */
data class UpdateDownloaded(val info: UpdateInfo) : UpdateState

/**
 * Keeps the info alongside the error text, so the failure still names its update.
 */
data class UpdateFailed(val info: UpdateInfo, val message: String) : UpdateState
