package console

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import backend.StandInServer
import backend.StandInSettings
import com.jalvefen.passenger.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * The start console: the device's part. It starts the stand-in server, points the app at it, starts
 * MainActivity under Robolectric and reads commands from standard input, printing the screen after
 * each: show, tap TEXT, type FIELD TEXT, back, wait MS, advance [RIDE_ID], quit.
 * Run it with the README's start command (it is not part of `mvn test`).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StartConsole {
    private val server = StandInServer(StandInSettings()).also {
        it.start()
        System.setProperty("api.base.url", it.baseUrl)
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun run() {
        settle(1500)
        println(screen())
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            System.out.flush()
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            val word = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "")
            try {
                when (word) {
                    "show" -> Unit
                    "tap" -> rule.onAllNodes(hasText(rest, substring = true)).onFirst().also { runCatching { it.performScrollTo() } }.performClick()
                    "type" -> typeInto(rest)
                    "back" -> rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
                    "wait" -> settle(rest.toLongOrNull() ?: 1000)
                    "advance" -> println("ride: " + server.advanceRide(rest.ifEmpty { null }))
                    "quit", "exit" -> break
                    else -> println("commands: show | tap TEXT | type FIELD TEXT | back | wait MS | advance [RIDE_ID] | quit")
                }
                settle(400)
                println(screen())
            } catch (e: Throwable) {
                println("! ${e.message?.lineSequence()?.firstOrNull() ?: e}")
            }
        }
        server.stop()
    }

    /** FIELD is the field's label or current text (first word(s) up to the last one are matched whole). */
    private fun typeInto(rest: String) {
        val fields = rule.onAllNodes(hasSetTextAction(), useUnmergedTree = true).fetchSemanticsNodes()
        val field = fields.firstOrNull { rest.startsWith(label(it) + " ") && label(it).isNotEmpty() }
            ?: error("no field whose label starts that line; fields: " + fields.joinToString { "'${label(it)}'" })
        val text = rest.removePrefix(label(field) + " ")
        rule.onAllNodes(hasSetTextAction(), useUnmergedTree = true)[fields.indexOf(field)].performTextReplacement(text)
    }

    private fun label(node: SemanticsNode): String {
        // A field's label is the text of its first child that is not the edited text.
        val own = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
        return own?.ifEmpty { null } ?: node.children.firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { t -> t.text } } ?: ""
    }

    /** Lets the app's network calls and the main looper run for about ms milliseconds. */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        }
        rule.waitForIdle()
    }

    private fun screen(): String = buildString {
        append("---- screen ----\n")
        rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { write(it, 0) }
        append("----------------")
    }

    private fun StringBuilder.write(node: SemanticsNode, depth: Int) {
        val c = node.config
        val texts = c.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
        val edit = c.getOrNull(SemanticsProperties.EditableText)?.text
        val parts = mutableListOf<String>()
        if (edit != null) parts += "[field '${texts ?: ""}' = \"$edit\"]"
        else if (texts != null) parts += texts
        c.getOrNull(SemanticsProperties.ContentDescription)?.let { parts += "(${it.joinToString()})" }
        if (c.getOrNull(SemanticsActions.OnClick) != null && edit == null) parts += "[button]"
        if (c.getOrNull(SemanticsProperties.Disabled) != null) parts += "[disabled]"
        c.getOrNull(SemanticsProperties.ToggleableState)?.let { parts += "[$it]" }
        c.getOrNull(SemanticsProperties.Selected)?.let { if (it) parts += "[selected]" }
        c.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.let { parts += "[progress]" }
        val next = if (parts.isEmpty()) depth else depth + 1
        if (parts.isNotEmpty()) append("  ".repeat(depth)).append(parts.joinToString(" ")).append('\n')
        node.children.forEach { write(it, next) }
    }
}
