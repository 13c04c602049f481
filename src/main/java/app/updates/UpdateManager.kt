/*
 * Moves one update through a Compose-observable state: check, download with progress, install
 * permission, then an installer intent. Updater does the network work, and this class chooses each
 * state. It keeps the coroutine in flight in job and the downloaded file in file, so a download
 * that stopped at UpdateNeedsPermission can still be installed once onResume finds the permission
 * granted.
 */
package app.updates

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.FileProvider
import auth.AuthException
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import updates.UpdateAvailable
import updates.UpdateDownloaded
import updates.UpdateDownloading
import updates.UpdateFailed
import updates.UpdateIdle
import updates.UpdateNeedsPermission
import updates.Updater

/**
 * Runs one app update: check, download, the install permission, then the system installer.
 * [onAction] parameters start an intent (settings or installer) from the screen. The state is
 * written on the main thread, whatever the dispatcher of the given scope.
 */
class UpdateManager(
    private val updater: Updater,
    private val scope: CoroutineScope,
    private val context: Context,
) {
    /**
     * Screens that read this recompose on every assignment; only this class assigns it.
     */
    var state: UpdateState by mutableStateOf(UpdateIdle)
        private set

    /**
     * The one check or download in flight; checkForUpdate won't start another while it is active,
     * and install and discard cancel it.
     */
    private var job: Job? = null
    private var file: File? = null
    /** The optional version put off with "Later"; the checks don't offer it again. */
    private var dismissedVersion: Int? = null

    /** Checks again, except while a download or install is under way; picks up a granted permission. */
    fun onResume(onAction: (Intent) -> Unit) {
        // A granted permission moves straight on to install; Idle or Available re-checks;
        // Downloading, Downloaded and Failed are left alone, so a resume never interrupts a
        // download.
        when (val s = state) {
            is UpdateNeedsPermission -> if (canInstall()) {
                state = UpdateDownloaded(s.info)
                launchPendingInstall(onAction)
            }
            UpdateIdle, is UpdateAvailable -> checkForUpdate(onAction)
            else -> Unit
        }
    }

    /** After a failed update ("Try again") a newer version found is downloaded at once. */
    fun checkForUpdate(onAction: (Intent) -> Unit) {
        if (job?.isActive == true) return
        // Captured before launching: a non-null value means this call is a retry from the failed
        // state.
        val retry = state as? UpdateFailed
        job = scope.launch(Dispatchers.Main) {
            val info = try {
                updater.checkForUpdate()
            } catch (e: CancellationException) {
                // Cancellation from install or discard must end the coroutine, not be shown as a
                // failed check.
                throw e
            } catch (e: Exception) {
                // A failed check on resume keeps what is shown; after a failure it shows the new cause.
                if (retry != null) state = UpdateFailed(retry.info, message(e))
                return@launch
            }
            state = when {
                info == null -> UpdateIdle
                // return@launch skips the assignment, because download sets every state it passes
                // through itself.
                retry != null -> return@launch download(info, onAction)
                // Mandatory versions are always offered. Example: after "Later" on 42, an optional
                // 42 from the check leaves Idle, while 43 is shown as Available.
                !info.mandatory && info.versionCode == dismissedVersion -> UpdateIdle
                else -> UpdateAvailable(info)
            }
        }
    }

    /** "Update now": downloads the offered version, then installs it. */
    fun install(onAction: (Intent) -> Unit) {
        val info = (state as? UpdateAvailable)?.info ?: return
        // A check still under way (from a resume) gives way to the download.
        job?.cancel()
        job = scope.launch(Dispatchers.Main) { download(info, onAction) }
    }

    private suspend fun download(info: UpdateInfo, onAction: (Intent) -> Unit) {
        // The null progress stands for an indeterminate bar until the repository reports a
        // fraction.
        state = UpdateDownloading(info, null)
        val downloaded = try {
            updater.download(info) { progress -> state = UpdateDownloading(info, progress) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            state = UpdateFailed(info, message(e))
            return
        }
        file = downloaded
        if (canInstall()) {
            state = UpdateDownloaded(info)
            launchPendingInstall(onAction)
        } else {
            state = UpdateNeedsPermission(info)
        }
    }

    /** The settings page where the user allows installs from this app. */
    fun openInstallPermissionSettings(onAction: (Intent) -> Unit) {
        onAction(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.packageName)))
    }

    /** Hands the downloaded file to the system installer. */
    fun launchPendingInstall(onAction: (Intent) -> Unit) {
        val apk = file ?: return
        // getUriForFile throws unless a FileProvider with this authority covers the file's folder;
        // the installer then reads a content URI through the granted read permission.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".updates", apk)
        onAction(
            Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
    }

    /** "Later": puts off an optional update until a newer version is offered. */
    fun discard() {
        // Only states that hold an offered version can be put off; Idle and Downloading return
        // untouched.
        val info = when (val s = state) {
            is UpdateAvailable -> s.info
            is UpdateNeedsPermission -> s.info
            is UpdateDownloaded -> s.info
            is UpdateFailed -> s.info
            else -> return
        }
        job?.cancel()
        file?.delete()
        file = null
        dismissedVersion = info.versionCode
        state = UpdateIdle
    }

    fun dismissLater() = discard()

    /** Starts [intent] from the application context, for callers that have no screen at hand. */
    fun startFromApp(intent: Intent) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Below API 26 (O) there is no per-app install permission to ask for, so installing always
     * counts as allowed.
     */
    private fun canInstall(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.packageManager.canRequestPackageInstalls()

    /**
     * An AuthException, ApiException included, carries the server's text for the user; other
     * errors, and an AuthException without a message, get the fixed text.
     */
    private fun message(e: Exception): String =
        (e as? AuthException)?.message ?: "The update could not be downloaded. Check your connection and try again."
}
