/*
 * Shows an action button for the update states that have one, and wires each click to an
 * UpdateAction built from the manager, the enqueue callback and a per-state number.
 */
package app.jalvefen.rider

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.updates.ErrorState
import app.updates.InstallPermissionState
import app.updates.InstalledState
import app.updates.ReadyState
import app.updates.UpdateAction
import app.updates.UpdateButtonLabels
import app.updates.UpdateManager
import app.updates.UpdateState

/**
 * ReadyState and ErrorState here come from app.updates, not the account states of the same names
 * used by AppRootHost. If callers pass a new enqueue lambda on every recomposition, the remembered
 * handler is rebuilt every time.
 */
@Composable
fun UpdateActionButton(state: UpdateState, manager: UpdateManager, enqueue: (UpdateState) -> Unit) {
    // Only these four states show a button, each with its own label and a distinct number passed
    // to UpdateAction; any other state renders nothing. Handlers are remembered per manager and
    // enqueue.
    when (state) {
        is ReadyState -> TextButton(onClick = remember(manager, enqueue) { UpdateAction(manager, enqueue, 5) }, content = UpdateButtonLabels.ready)
        is InstallPermissionState -> TextButton(onClick = remember(manager, enqueue) { UpdateAction(manager, enqueue, 6) }, content = UpdateButtonLabels.installPermission)
        is InstalledState -> TextButton(onClick = remember(manager, enqueue) { UpdateAction(manager, enqueue, 7) }, content = UpdateButtonLabels.installed)
        is ErrorState -> TextButton(onClick = remember(manager, enqueue) { UpdateAction(manager, enqueue, 8) }, content = UpdateButtonLabels.error)
        else -> Unit
    }
}
