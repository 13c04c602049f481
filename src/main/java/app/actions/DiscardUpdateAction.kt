/*
 * Wraps an update discard as a no-argument callback. The kind is stored, but invoke never reads
 * it.
 */
package app.actions

import app.updates.UpdateManager

/** The update's "Later" click: discards the offered update of the [UpdateManager] ([kind] 11, app/ui/ScreenContentLambda index 8). */
class DiscardUpdateAction(
    val manager: UpdateManager,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        manager.discard()
    }
}
