package updates

import app.updates.UpdateInfo
import java.io.File

/**
 * The app's update channel: asks the backend for a newer version of the app and fetches its file.
 */
interface Updater {
    /** The newest version when it is newer than the installed one; null when the app is up to date. */
    suspend fun checkForUpdate(): UpdateInfo?

    /**
     * Downloads the file of [info]. [onProgress] gets the share done (0..1), or null while the size
     * is unknown.
     */
    suspend fun download(info: UpdateInfo, onProgress: (Float?) -> Unit): File
}
