package app.actions

import app.updates.UpdateManager

/** Click handlers on an [UpdateManager]; 11 = "Later" (app/ui/ScreenContentLambda index 8). */
class ManagerAction(
    val manager: UpdateManager,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        manager.discard()
    }
}
