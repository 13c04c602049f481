/*
 * Serves the update flow from the backend: checkForUpdate sends the installed version and gets an
 * UpdateInfo or null. download streams that version's file into the cache folder that UpdateConfig
 * names, reporting progress, and returns the finished file that UpdateManager hands to the
 * installer.
 */
package app.updates

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import app.jalvefen.auth.AuthRepository
import io.ktor.client.call.body
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import updates.Updater

/**
 * The update channel on the backend: the check is an unauthenticated API call (an update must
 * reach signed-out users too); the file is streamed to the cache folder with its progress.
 */
class UpdateRepository(
    private val context: Context,
    private val api: AuthRepository,
    private val config: UpdateConfig,
) : Updater {

    /** The installed version, from the package. */
    private val versionCode: Long
        get() = PackageInfoCompat.getLongVersionCode(
            context.packageManager.getPackageInfo(context.packageName, 0)
        )

    override suspend fun checkForUpdate(): UpdateInfo? {
        // With the default config this asks e.g.
        // /api/v1/app/update?platform=android&role=PASSENGER&versionCode=57, the versionCode read
        // from the package on every call.
        val response = api.requestWithRetry(
            HttpMethod.Get,
            "${config.checkPath}?platform=${config.platform}&role=${config.role.name}&versionCode=$versionCode",
            null,
            false,
        )
        // 204: this version is the newest.
        if (response.status == HttpStatusCode.NoContent) return null
        return response.body<UpdateInfo>()
    }

    override suspend fun download(info: UpdateInfo, onProgress: (Float?) -> Unit): File =
        withContext(Dispatchers.IO) {
            val folder = File(context.cacheDir, config.directory).apply { mkdirs() }
            val file = File(folder, "update-${info.versionCode}.apk")
            // Bytes go to a .part file first, so a broken download never sits under the final
            // name.
            val partial = File(folder, file.name + ".part")
            val connection = URL(info.url).openConnection() as HttpURLConnection
            try {
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    throw IOException("HTTP ${connection.responseCode}")
                }
                val total = connection.contentLengthLong
                // A missing content length gives -1, so progress stays null (indeterminate) for
                // the whole download.
                onProgress(if (total > 0) 0f else null)
                connection.inputStream.use { input ->
                    partial.outputStream().use { output ->
                        val buffer = ByteArray(64 * 1024)
                        var done = 0L
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            // Example: 5,242,880 of 10,485,760 bytes reports 0.5; the cap holds
                            // the fraction at 1 if more bytes arrive than declared.
                            if (total > 0) onProgress((done.toFloat() / total).coerceAtMost(1f))
                        }
                    }
                }
            } catch (e: IOException) {
                // Any I/O failure, a non-200 status included, removes the partial file before the
                // error reaches the caller.
                partial.delete()
                throw e
            } finally {
                connection.disconnect()
            }
            // Only a renamed file is returned; a failed rename throws and leaves the .part file in
            // place.
            if (!partial.renameTo(file)) throw IOException("rename failed: $file")
            file
        }
}
