/*
 * Turns one numbered update action into a manager call when invoked, always passing
 * manager::startFromApp as the handler, then reads manager.state and hands it to enqueue. Any kind
 * other than 5, 6 or 7, not only 8, retries the update check.
 */
package app.updates

/**
 * A button action of the other generation of the update UI (UpdateActionButton), joined to
 * [UpdateManager]: 5 "update now", 6 install permission, 7 install, 8 try again. [enqueue] is told
 * the state the action left.
 */
class UpdateAction(
    val manager: UpdateManager,
    val enqueue: (UpdateState) -> Unit,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> manager.install(manager::startFromApp)
            6 -> manager.openInstallPermissionSettings(manager::startFromApp)
            7 -> manager.launchPendingInstall(manager::startFromApp)
            else -> manager.checkForUpdate(manager::startFromApp)
        }
        enqueue(manager.state)
    }
}
