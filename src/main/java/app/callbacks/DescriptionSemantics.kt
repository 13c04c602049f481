/*
 * Sets a semantics node's content description to the stored string each time it runs as the block
 * of a semantics modifier.
 */
package app.callbacks

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/** Semantics block that sets [description] as the content description ([id] 1 is the only kind). */
class DescriptionSemantics(val description: String, val id: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = description
    }
}
