/*
 * Drives EmergencyContactsScreen with a real SafetyViewModel and compares the server's list after
 * each UI step. add replaces the name and phone field texts, clicks the add button and waits for
 * idle. Each step then waits for the row tagged contact:<name> before moving on. The sequence
 * shows that an empty name is not saved and that removing a contact reaches the server. It also
 * shows that a third contact replaces the add form with a limit message.
 */
package app.safety

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import app.SignedInTest
import app.data.EmergencyContactsScreen
import app.passenger.remote.ContactsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The contacts route's screen, with its real view model, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactsScreenTest : SignedInTest() {
    @get:Rule
    val rule = createComposeRule()
    private val contacts = ContactsRepository(api)

    /**
     * Reads the names straight from the server rather than from the screen.
     */
    private fun serverContacts() = runBlocking { contacts.fetchContacts() }.map { it.name }

    /**
     * With shown false, this waits until no node carries the tag.
     */
    private fun waitForTag(tag: String, shown: Boolean = true) =
        rule.waitUntil(10_000) { rule.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() == shown }

    @Test
    fun contactsFollowTheServerUpToThree() {
        rule.setContent { EmergencyContactsScreen({}, SafetyViewModel(contacts), currentComposer, 0) }
        fun add(name: String, phone: String) {
            rule.onNodeWithTag("contactName").performTextReplacement(name)
            rule.onNodeWithTag("contactPhone").performTextReplacement(phone)
            rule.onNodeWithTag("addContact").performScrollTo().performClick()
            rule.waitForIdle()
        }
        waitForTag("addContact")
        add("Ann", "+260971111111")
        waitForTag("contact:Ann")
        // A blank name with a valid phone must not reach the server, so the list stays as only
        // Ann.
        add("", "+260972222222")
        assertEquals(listOf("Ann"), serverContacts())
        add("Bo", "+260972222222")
        waitForTag("contact:Bo")
        // Remove buttons are found by their content description, "Remove <name>".
        rule.onNodeWithContentDescription("Remove Ann").performClick()
        waitForTag("contact:Ann", shown = false)
        assertEquals(listOf("Bo"), serverContacts())
        add("Cy", "+260973333333")
        waitForTag("contact:Cy")
        // Bo, Cy and Di make three contacts. After this add, the limit message appears, the add
        // button is gone, and the server holds all three in order.
        add("Di", "+260974444444")
        rule.waitUntil(10_000) { rule.onAllNodesWithText("You have the maximum of 3 contacts.").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithTag("addContact").assertCountEquals(0)
        assertEquals(listOf("Bo", "Cy", "Di"), serverContacts())
    }
}
