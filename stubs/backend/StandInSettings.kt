// Stand-in for the backend that can't be had here: the settings of the stand-in server. All may be
// changed while it runs (a test can shorten the token lifetime or publish an update).
package backend

import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class StandInSettings(
    /** Lifetime of a new access token; 0 makes tokens that are expired at once. */
    @Volatile var accessTokenSeconds: Long = 15 * 60,
    @Volatile var refreshTokenSeconds: Long = 30L * 24 * 3600,
    /** Wait before the same phone may ask for another code (also sent as resendAfterSeconds). */
    @Volatile var otpCooldownSeconds: Long = 60,
    @Volatile var otpLifetimeSeconds: Long = 5 * 60,
    /** Wrong codes allowed for one code before it is dropped with a 429. */
    @Volatile var otpMaxAttempts: Int = 5,
    /** Codes one phone may ask for in an hour before a 429. */
    @Volatile var otpMaxRequestsPerHour: Int = 5,
    /** false makes every code request fail with SMS_UNAVAILABLE. */
    @Volatile var smsAvailable: Boolean = true,
    /** Time between two steps of the simulated rider; 0 or less: steps come only from advanceRide. */
    @Volatile var riderStepMillis: Long = 8_000,
    @Volatile var emergencyNumbers: String = "Police 999, Ambulance 991, Fire 993",
    /** The app release offered by the update check; null: every version is up to date. */
    @Volatile var update: UpdateRelease? = null,
)

class UpdateRelease(
    val versionCode: Int,
    val versionName: String,
    val releaseNotes: String = "",
    val mandatory: Boolean = false,
) {
    /** The file served for download: a small zip naming the release (the stand-in has no real build). */
    val file: ByteArray by lazy {
        // sha256 below is taken over these same bytes, so the two always agree. Android's package
        // installer would still refuse the file as an app package, since it holds only one text
        // entry and has no manifest or signature.
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use {
            it.putNextEntry(ZipEntry("stand-in-release.txt"))
            it.write("Stand-in update $versionName ($versionCode)\n$releaseNotes\n".toByteArray())
            it.closeEntry()
        }
        bytes.toByteArray()
    }

    val sha256: String by lazy {
        MessageDigest.getInstance("SHA-256").digest(file).joinToString("") { "%02x".format(it) }
    }
}
