/*
 * Two full-screen placeholders: an error column with a danger banner and a retry button, and a
 * loading column with a centred spinner over text. Both centre their children vertically with 16
 * dp gaps. The test tags errorMessage and loading let UI tests find them.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.jalvefen.rider.RideScreenSection
import app.jalvefen.rider.StatusLevel

/** A whole-screen failure: the [message] and "Try again", which calls [onRetry]. */
@Composable
fun ErrorMessage(message: String, onRetry: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
    ) {
        // The Modifier goes in as the second argument by position, and only the banner gets the
        // errorMessage tag, not the column.
        a.a_2.StatusBanner(message, Modifier.testTag("errorMessage"), StatusLevel.Danger)
        // Section 0 is the retry button.
        RideScreenSection(onRetry, 0)()
    }
}

/** A whole-screen wait: a spinner over [text]. */
@Composable
fun LoadingMessage(text: String) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp).testTag("loading"),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // No progress value is given, so the spinner runs until the caller stops showing this
        // screen.
        CircularProgressIndicator()
        Text(text, style = MaterialTheme.typography.bodyLarge)
    }
}
