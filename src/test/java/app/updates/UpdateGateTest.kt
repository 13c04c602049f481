/*
 * Drives UpdateGate, and the UpdateRepository behind it, against a StandInServer whose
 * settings.update decides which release is offered. show sets that release and composes the gate
 * inside MaterialTheme around placeholder App content. The tests follow the gate through the texts
 * it shows: the offer, the install-permission request, the installer, Later and Try again. Before
 * each test the server starts and its URL goes into api.base.url, and after it both are undone.
 */
package app.updates

import android.content.Intent
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.core.content.FileProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.jalvefen.auth.AuthRepository
import auth.session.SessionTokenStore
import backend.StandInServer
import backend.UpdateRelease
import io.ktor.client.engine.okhttp.OkHttp
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The root's update gate against the stand-in server, which offers version 2 to this version 1. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class UpdateGateTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    /**
     * Built per test instance and started in start, so each test has its own server.
     */
    private val server = StandInServer()
    /**
     * The name and notes are what the offer shows. release.file holds the bytes the download must
     * store.
     */
    private val release = UpdateRelease(2, "1.1.0", "Faster pickups")
    /**
     * Lazy because compose.activity exists only once the rule has started the activity.
     */
    private val repository by lazy {
        val context = compose.activity.applicationContext
        UpdateRepository(context, AuthRepository(OkHttp.create(), SessionTokenStore(context)), UpdateConfig())
    }

    @Before
    fun start() {
        server.start()
        // Set before anything is composed, so the repository's requests go to this server.
        System.setProperty("api.base.url", server.baseUrl)
        // Robolectric keeps this between tests; installs from the app start out not allowed.
        shadowOf(compose.activity.packageManager).setCanRequestPackageInstalls(false)
        // FileProvider keeps the roots of the first cache folder in a static map; each test has its own.
        FileProvider::class.java.getDeclaredField("sCache").run { isAccessible = true; (get(null) as MutableMap<*, *>).clear() }
    }

    @After
    fun stop() {
        server.stop()
        // Clearing the property keeps later tests from reading a stopped server's URL.
        System.clearProperty("api.base.url")
    }

    private fun show(release: UpdateRelease?) {
        // The release is set before composing, so the gate's first check sees it.
        server.settings.update = release
        // As the root calls the gate (ContentLambda index 2): compiled form, the app as a Y.f_2.b lambda.
        compose.setContent {
            MaterialTheme {
                val appContent = { c: Any?, _: Any? -> Q.Bridge.run(c as Composer) { Text("App content") } }
                // The gate receives the repository, the App content wrapped by Y.f_2.b, the
                // composer and a flags value.
                UpdateGate(repository, Y.f_2.b(1009293946, appContent, currentComposer), currentComposer, 56)
            }
        }
    }

    /**
     * Throws ComposeTimeoutException when the text does not appear in time.
     * laterPutsOffAnOptionalUpdate relies on that.
     */
    private fun waitFor(text: String, millis: Long = 10_000) = compose.waitUntil(millis) {
        compose.onAllNodesWithTextCount(text) > 0
    }

    /**
     * Going back to STARTED and then to RESUMED passes the activity through resume again. The
     * tests use that to make the gate check once more.
     */
    private fun resume() = compose.activityRule.scenario.run {
        moveToState(Lifecycle.State.STARTED)
        moveToState(Lifecycle.State.RESUMED)
    }

    /**
     * Each call takes the next recorded activity start, so the calls must follow the order the
     * gate started them.
     */
    private fun startedIntent(): Intent = shadowOf(compose.activity).nextStartedActivity

    @Test
    fun updateDownloadsAsksForPermissionThenInstalls() {
        show(release)
        waitFor("Update now")
        compose.onNodeWithText("Version 1.1.0", substring = true).assertExists()
        compose.onNodeWithText("Faster pickups").assertExists()
        compose.onNodeWithText("App content").assertExists()

        compose.onNodeWithText("Update now").performClick()
        waitFor("Allow installs from JalveFen")
        // The download is stored as updates/update-<version>.apk in the cache folder, so version 2
        // gives update-2.apk.
        val apk = File(compose.activity.cacheDir, "updates/update-2.apk")
        assertArrayEquals(release.file, apk.readBytes())
        compose.onNodeWithText("Allow installs from JalveFen").performClick()
        // Installs were disallowed in start, so the button opens the settings screen for unknown
        // app sources.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, startedIntent().action)

        // The user allows it in the settings and comes back: the installer starts.
        shadowOf(compose.activity.packageManager).setCanRequestPackageInstalls(true)
        resume()
        waitFor("Install")
        val install = startedIntent()
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The installer gets a content URI for the same cached file, with the APK MIME type.
        assertEquals("content://com.jalvefen.passenger.updates/updates/update-2.apk", install.data.toString())
    }

    @Test
    fun downloadReportsProgressFromTheFileSize() {
        server.settings.update = release
        val progress = mutableListOf<Float?>()
        // The progress callback receives fractions of the file size. The first must be 0 and the
        // last 1.
        runBlocking { repository.download(repository.checkForUpdate()!!) { progress += it } }
        assertEquals(0f, progress.first())
        assertEquals(1f, progress.last())
    }

    @Test
    fun mandatoryUpdateHidesTheApp() {
        // A mandatory release shows no Later button and hides the app content.
        show(UpdateRelease(2, "2.0.0", mandatory = true))
        waitFor("Update now")
        compose.onNodeWithText("App content").assertDoesNotExist()
        compose.onNodeWithText("Later").assertDoesNotExist()
    }

    @Test
    fun laterPutsOffAnOptionalUpdate() {
        show(release)
        waitFor("Later")
        compose.onNodeWithText("Later").performClick()
        compose.onNodeWithText("Update now").assertDoesNotExist()
        resume() // checks again: the same version is not offered again
        // A 1.5 second wait that must time out shows the put-off version was not offered again.
        assertThrows(ComposeTimeoutException::class.java) { waitFor("Update now", 1_500) }
        compose.onNodeWithText("App content").assertExists()
    }

    @Test
    fun failedDownloadOffersTryAgainWhichDownloads() {
        show(release)
        waitFor("Update now")
        server.settings.update = null // the file is gone: the download fails
        compose.onNodeWithText("Update now").performClick()
        waitFor("Try again")

        // Restoring the release lets Try again download the same file into the same place.
        server.settings.update = release
        compose.onNodeWithText("Try again").performClick()
        waitFor("Allow installs from JalveFen")
        assertArrayEquals(release.file, File(compose.activity.cacheDir, "updates/update-2.apk").readBytes())
    }
}

/**
 * waitFor polls this count. Zero means no node has the text yet, and no exception is thrown.
 */
private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextCount(text: String) =
    onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size
