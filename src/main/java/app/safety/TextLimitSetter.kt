package app.safety

import androidx.compose.runtime.MutableState

// Text field change handler that stores the input cut to the length allowed for its field.
class TextLimitSetter(
    private val target: MutableState<String>,
    private val index: Int
) : (String) -> Unit {

    override operator fun invoke(it: String) {
        val limit = when (index) {
            0 -> 64   // Index 0 for contactName
            1 -> 20   // Index 1 for contactPhone
            // Index 2 allows 1000 characters. Any unknown index falls back to 64.
            2 -> 1000
            else -> 64
        }
        // take keeps the leading characters, so over-long input is cut rather than rejected. For
        // example, a pasted 25-digit phone number keeps its first 20.
        target.value = it.take(limit)
    }
}
