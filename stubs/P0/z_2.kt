/*
 * Holds an AnnotatedString and a packed selection; unlike TextFieldValue's copy, a always throws.
 */
package P0

/**
 * Stands for androidx.compose.ui.text.input.TextFieldValue (R8 name P0.z_2), as read by the library
 * copies in ui/util/UiHelpers.kt and app/actions/ActionDispatcher.kt: a = annotatedString (its
 * j = text), b = selection (packed range); a(value, text, selection, mask) = copy. Compile-only:
 * the real text field keeps its own values.
 */
class z_2(@JvmField val a: AnnotatedString, @JvmField val b: Long) {
    /** androidx.compose.ui.text.AnnotatedString as the copies read it: j = text. */
    class AnnotatedString(@JvmField val j: String)

    companion object {
        @JvmStatic
        fun a(value: z_2, text: Any?, selection: Long, mask: Int): z_2 =
            throw UnsupportedOperationException("library copy: the real text field does this")
    }
}
