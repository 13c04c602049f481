/*
 * Composes RatingFormParts' comment label and privacy note, and ActionSheetLambda's checkItNotice,
 * in one Column under real Compose. It checks that each one shows its text.
 */
package app.ride3

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The report sheet's compiled-form parts run under real Compose through Y.a_2 and the Q.q composer. */
@RunWith(RobolectricTestRunner::class)
class RatingFormPartsTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun reportSheetPartsShow() {
        rule.setContent {
            Column {
                (RatingFormParts.commentLabel as @Composable () -> Unit)()
                (RatingFormParts.commentPrivacyNote as @Composable () -> Unit)()
                // checkItNotice is invoked with the current composer passed through Q.q.wrap and 0
                // as its second argument.
                ActionSheetLambda.checkItNotice.invoke(Q.q.wrap(currentComposer), 0)
            }
        }
        // Each assertion checks one part's text, so a part that composes nothing fails its own
        // line.
        rule.onNodeWithText("Comment (optional)").assertIsDisplayed()
        rule.onNodeWithText("Your rider never sees comments or who wrote them.").assertIsDisplayed()
        rule.onNodeWithText("Check it").assertIsDisplayed()
    }
}
