/*
 * Calls AppTheme as the root content does and checks two things about the content inside it. The
 * content must appear, and it must see Palette.brand as MaterialTheme's primary colour. The
 * content lambda copies colorScheme.primary into a local while composing, and the assertion
 * compares it after the text is found.
 */
package app.ui.colors

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Theme: the root content's AppTheme call shows its content under the brand colour scheme. */
@RunWith(RobolectricTestRunner::class)
class AppThemeTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun rootThemeShowsContentInBrandScheme() {
        // Starts as Unspecified, so content that never composed fails the comparison.
        var primary = Color.Unspecified
        val content: (Q.q, Int) -> Unit = { c, _ ->
            Q.Bridge.run(c) {
                primary = MaterialTheme.colorScheme.primary
                Text("Where to?")
            }
        }
        // the compiled form of ContentLambda index 3
        val root: (Q.q, Int) -> Unit = { c, _ -> AppTheme(false, Y.f_2.b(1509371260, content, c), c, 48) }
        rule.setContent { root.invoke(Q.q.wrap(currentComposer), 0) }

        rule.onNodeWithText("Where to?").assertIsDisplayed()
        // The expected colour is built from Palette.brand's packed ULong form.
        assertEquals(Color(Palette.brand.toULong()), primary)
    }
}
