/*
 * Exposes three update pieces as plain members: formatSize forwards to the file-level formatter,
 * while ReleaseNotes and UpdateStatus run WhatsNewSection and UpdateStatusText through
 * Q.Bridge.run with the given composer.
 */
package app.update

import androidx.compose.runtime.Composer
import app.updates.UpdateState

/**
 * The parts the update summary of app/ui/ScreenContentLambda calls (compiled form), joined to
 * the update UI of UpdateUi.kt.
 */
object UpdateContent {
    fun formatSize(size: Long): String = app.update.formatSize(size)

    fun ReleaseNotes(notes: String, composer: Composer, changed: Int) {
        Q.Bridge.run(composer) { WhatsNewSection(notes) }
    }

    fun UpdateStatus(state: UpdateState, composer: Composer, changed: Int) {
        Q.Bridge.run(composer) { UpdateStatusText(state) }
    }
}
