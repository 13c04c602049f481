/*
 * Builds a semantics block that sets a step's content description to "Step n of total: text",
 * where n is the zero-based index plus one.
 */
package app.jalvefen.rider

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class StepDescription(
    private val index: Int,
    private val variant: Int,
    private val steps: List<*>,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Variant 0 reads the step directly; other variants fall back to an empty label
        when (variant) {
            // Direct indexing throws when index is outside steps; for example, index 1 of three
            // steps reads "Step 2 of 3: " followed by that element.
            0 ->
                receiver
                    .contentDescription = "Step ${index + 1} of ${steps.size}: ${steps[index]}"
            else ->
                receiver
                    .contentDescription = "Step ${index + 1} of ${steps.size}: ${steps.getOrNull(index) as String? ?: ""}"
        }
    }
}
