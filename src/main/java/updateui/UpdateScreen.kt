/*
 * Exposes release notes, update actions and size formatting with explicit Composer and changed
 * parameters, in the form their compiled callers use. The two UI entry points hand the composer
 * and a lambda to Q.Bridge.run; changed is accepted but not passed on.
 */
package updateui

import androidx.compose.runtime.Composer
import app.jalvefen.rider.UpdateActionButton
import app.update.WhatsNewSection
import app.updates.UpdateManager
import app.updates.UpdateState

/**
 * The parts the full-screen update of TripContentBlock calls (compiled form), joined to the
 * update UI of app/update/UpdateUi.kt.
 */
object UpdateScreen {
    fun formatSize(size: Long): String = app.update.formatSize(size)

    fun ReleaseNotes(notes: String, composer: Composer, changed: Int) {
        Q.Bridge.run(composer) { WhatsNewSection(notes) }
    }

    fun UpdateActions(manager: UpdateManager, state: UpdateState, onAction: (UpdateState) -> Unit, composer: Composer, changed: Int) {
        Q.Bridge.run(composer) { UpdateActionButton(state, manager, onAction) }
    }
}
