/*
 * The server is built, optionally offering an update taken from environment variables, and is
 * started before the rule launches MainActivity. run() loops: read a line, split it into a command
 * word and the rest, dispatch, settle 400 ms and print the screen. A failing command prints one
 * line and the loop goes on. allow() records the permission request it answered in answered, and
 * screen() stops listing that request once it is there. settle() refreshes the simulated GPS fix
 * before every wait.
 */
package console

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import app.di.reportNetwork
import backend.StandInServer
import backend.StandInSettings
import backend.UpdateRelease
import com.jalvefen.passenger.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.Lifecycle

/**
 * The start console: the device's part. It starts the stand-in server, points the app at it, starts
 * MainActivity under Robolectric and reads commands from standard input, printing the screen after
 * each: show, tap TEXT, type FIELD TEXT, drag DX DY, back, wait MS, allow, offline, online, advance [RIDE_ID], quit.
 * Run it with the README's start command (it is not part of `mvn test`).
 */
@RunWith(RobolectricTestRunner::class)
class StartConsole {
    /**
     * An UpdateRelease is offered only when UPDATE is set, built from UPDATE's value and a fixed
     * text. The release is marked mandatory only when MANDATORY is exactly "true"; an unset or
     * other value gives false.
     */
    private val server = StandInServer(StandInSettings(update = System.getenv("UPDATE")?.let {
        UpdateRelease(Int.MAX_VALUE, it, "A newer version from the stand-in server.", System.getenv("MANDATORY") == "true")
    })).also {
        it.start()
        System.setProperty("api.base.url", it.baseUrl)
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun run() {
        // 1500 ms lets start-up work and the first network calls finish before the first screen is
        // printed.
        settle(1500)
        println(screen())
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            System.out.flush()
            // readLine gives null at the end of input, and that ends the loop just as quit does,
            // so piped commands still reach server.stop.
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            // Example: "type Phone 0971" gives word "type" and rest "Phone 0971". A line with no
            // space gives an empty rest.
            val word = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "")
            try {
                // "advance" with nothing after it passes null to advanceRide. "wait" with a
                // missing or non-numeric value settles 1000 ms. An unknown word prints the command
                // list and still shows the screen.
                when (word) {
                    "show" -> Unit
                    "tap" -> tap(rest)
                    "type" -> typeInto(rest)
                    "drag" -> drag(rest)
                    "back" -> rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
                    "wait" -> settle(rest.toLongOrNull() ?: 1000)
                    "allow" -> allow()
                    "offline" -> reportNetwork(rule.activity, false)
                    "online" -> reportNetwork(rule.activity, true)
                    "advance" -> println("ride: " + server.advanceRide(rest.ifEmpty { null }))
                    "quit", "exit" -> break
                    else -> println("commands: show | tap TEXT | type FIELD TEXT | drag DX DY | back | wait MS | allow | offline | online | advance [RIDE_ID] | quit")
                }
                // Every command that does not break, "show" included, is followed by 400 ms of
                // settling and a fresh screen.
                settle(400)
                println(screen())
            } catch (e: Throwable) {
                // Any throwable, test assertions included, prints only the first line of its
                // message, or the throwable itself when it has no message, and the loop continues.
                println("! ${e.message?.lineSequence()?.firstOrNull() ?: e}")
            }
        }
        server.stop()
    }

    /**
     * Compared by identity, so one request object is granted at most once and is hidden from
     * screen() after that.
     */
    private var answered: ShadowActivity.PermissionsRequest? = null

    /**
     * The user says yes: to the permission the app asked for last, or else to "Allow from this
     * source" in the system settings, coming back to the app.
     */
    private fun allow() {
        // The shadow keeps returning the latest request even after it was handled, so the identity
        // check against answered is what tells a new request from an old one.
        val asked = shadowOf(rule.activity).lastRequestedPermission
        if (asked != null && asked !== answered) {
            answered = asked
            // Granting at the application shadow before the callback means checkSelfPermission
            // already reports granted when the activity handles the result.
            shadowOf(rule.activity.application).grantPermissions(*asked.requestedPermissions)
            val granted = IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
            rule.runOnUiThread { rule.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted) }
        } else {
            // With no unanswered request, the install-from-source setting is switched on. The
            // activity then pauses to STARTED and resumes, as if the user came back from system
            // settings, so checks made on resume see the change.
            shadowOf(rule.activity.packageManager).setCanRequestPackageInstalls(true)
            rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        }
    }

    /** Clicks the first control showing TEXT, in the topmost window (a dialog over the screen) when it has one. */
    private fun tap(text: String) {
        val shown = hasText(text, substring = true) or hasContentDescription(text, substring = true)
        // A control showing TEXT comes before a plain text that contains it.
        val matcher = if (rule.onAllNodes(shown and hasClickAction()).fetchSemanticsNodes().isEmpty()) shown else shown and hasClickAction()
        // nodes holds the clickable matches when there are any, otherwise every match.
        val nodes = rule.onAllNodes(matcher).fetchSemanticsNodes()
        // The last root is taken as the topmost window, so a dialog's root is expected after the
        // screen's.
        val top = rule.onAllNodes(isRoot()).fetchSemanticsNodes().lastOrNull()?.id
        // Each match is followed up its parents to its root, and the first one under the top root
        // wins. When none is there, indexOfFirst's -1 becomes 0, the first match overall.
        val index = nodes.indexOfFirst { generateSequence(it) { n -> n.parent }.last().id == top }.coerceAtLeast(0)
        // Scrolling is tried and any failure is ignored, because a node outside a scrollable
        // container cannot scroll. With no match at all, indexing fails, and the loop prints that
        // error.
        rule.onAllNodes(matcher)[index].also { runCatching { it.performScrollTo() } }.performClick()
    }

    /** FIELD is the field's label or, failing that, its current text (matched whole at the start of the line). */
    private fun typeInto(rest: String) {
        // The unmerged tree keeps each editable field as its own node, with its label as a child
        // that label() can read.
        val fields = rule.onAllNodes(hasSetTextAction(), useUnmergedTree = true).fetchSemanticsNodes()
        val current = { node: SemanticsNode -> node.config.getOrNull(SemanticsProperties.EditableText)?.text ?: "" }
        // Labels are tried before current text. The first field whose non-empty name plus a space
        // starts the line wins. For example, with a field labelled Phone, "Phone 0971" types
        // "0971". When nothing matches, the error lists every field's label and text.
        val (field, name) = listOf(::label, current).firstNotNullOfOrNull { name ->
            fields.firstOrNull { name(it).isNotEmpty() && rest.startsWith(name(it) + " ") }?.let { it to name(it) }
        } ?: error("no field whose label or text starts that line; fields: " + fields.joinToString { "'${label(it)}' = \"${current(it)}\"" })
        // Only the name and one space are removed, so any further spaces are kept in the text
        // typed.
        val text = rest.removePrefix("$name ")
        // The index from the first query is applied to a fresh query with the same matcher and
        // tree, so both must list the fields in the same order. The field's whole content is
        // replaced.
        rule.onAllNodes(hasSetTextAction(), useUnmergedTree = true)[fields.indexOf(field)].performTextReplacement(text)
    }

    private fun label(node: SemanticsNode): String {
        // A field's label is the text of its first child that is not the edited text.
        val own = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
        // A non-empty Text on the node itself comes first. Otherwise the first child with Text is
        // used, its pieces joined by spaces, and the result is empty when neither has any.
        return own?.ifEmpty { null } ?: node.children.firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { t -> t.text } } ?: ""
    }

    /** A swipe of DX, DY pixels from the middle of the map on screen (the map picker or a trip map); the camera then settles. */
    private fun drag(rest: String) {
        // Empty pieces are dropped, so several spaces may separate the numbers. Anything other
        // than two values fails require with the usage, and a non-number fails in toFloat.
        val (dx, dy) = rest.split(' ').filter { it.isNotEmpty() }.map { it.toFloat() }.also { require(it.size == 2) { "drag DX DY" } }
        // The first node tagged mapPicker or tripMap is swiped from its centre. With neither tag
        // on screen, onFirst fails and the loop prints the error.
        rule.onAllNodes(hasTestTag("mapPicker") or hasTestTag("tripMap"), useUnmergedTree = true).onFirst()
            .performTouchInput { swipe(center, center + Offset(dx, dy)) }
        // This extra second, on top of the loop's 400 ms, gives the camera time to come to rest.
        settle(1000)
    }

    /** The phone's GPS: a fresh fix in the town centre, by the clock tower. */
    private fun gps() = shadowOf(rule.activity.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = -13.4597
        longitude = 28.5404
        accuracy = 8f
        // Both clocks are read anew on every call, so each simulated fix is current by wall time
        // and by elapsed realtime.
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    })

    /** Lets the app's network calls and the main looper run for about ms milliseconds. */
    private fun settle(ms: Long) {
        // Each settle delivers a new fix first, so location listeners keep receiving current
        // positions.
        gps()
        val end = System.currentTimeMillis() + ms
        // Real 50 ms sleeps, which let work on other threads progress, alternate with 50 ms of the
        // main looper's simulated clock. For example, wait 1000 runs about 20 rounds.
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        }
        // waitForIdle lets Compose finish pending recomposition before the tree is read.
        rule.waitForIdle()
    }

    private fun screen(): String = buildString {
        append("---- screen ----\n")
        // Every window root of the unmerged tree is printed, so a dialog shows beside the screen
        // it covers.
        rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { write(it, 0) }
        // What the app handed to the system: the dialler, the share sheet, settings, the installer.
        val app = shadowOf(rule.activity.application)
        // A request is listed with the allow hint until allow() stores it in answered.
        shadowOf(rule.activity).lastRequestedPermission?.takeIf { it !== answered }?.let { append("[asks for ${it.requestedPermissions.joinToString()}: allow]\n") }
        // nextStartedActivity removes each intent as it returns it and ends with null, so each
        // started activity is printed once, with its action, data and extras.
        generateSequence { app.nextStartedActivity }.forEach { append("[started ${it.action} ${it.data ?: ""}${it.extras?.keySet()?.joinToString(prefix = " ") { k -> "$k=${it.extras?.get(k)}" } ?: ""}]\n") }
        append("----------------")
    }

    /**
     * A node with nothing to show prints no line and passes its own depth to its children, so
     * wrapper nodes add no indentation.
     */
    private fun StringBuilder.write(node: SemanticsNode, depth: Int) {
        val c = node.config
        val texts = c.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
        val edit = c.getOrNull(SemanticsProperties.EditableText)?.text
        val parts = mutableListOf<String>()
        // An editable field shows its label and edited text instead of its Text, and is never also
        // marked as a button.
        if (edit != null) parts += "[field '${label(node)}' = \"$edit\"]"
        else if (texts != null) parts += texts
        c.getOrNull(SemanticsProperties.ContentDescription)?.let { parts += "(${it.joinToString()})" }
        if (c.getOrNull(SemanticsActions.OnClick) != null && edit == null) parts += "[button]"
        // Disabled carries no value; its presence alone marks the node.
        if (c.getOrNull(SemanticsProperties.Disabled) != null) parts += "[disabled]"
        c.getOrNull(SemanticsProperties.ToggleableState)?.let { parts += "[$it]" }
        // Selected is printed only when true. A progress range is printed without its value.
        c.getOrNull(SemanticsProperties.Selected)?.let { if (it) parts += "[selected]" }
        c.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.let { parts += "[progress]" }
        val next = if (parts.isEmpty()) depth else depth + 1
        if (parts.isNotEmpty()) append("  ".repeat(depth)).append(parts.joinToString(" ")).append('\n')
        node.children.forEach { write(it, next) }
    }
}
