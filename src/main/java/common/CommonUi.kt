package common

import a.a_2
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.jalvefen.rider.StatusLevel
import ui.RetryIcon

/** The request flow's small shared pieces, each handing on to the app's own component. */
object CommonUi {
    /** The gap between two option rows. */
    @Composable
    fun RowSpacer() {
        Spacer(Modifier.height(4.dp))
    }

    /** The step's message (a hint or a failed request) as a warning banner; nothing while null. */
    @Composable
    fun NoticeBanner(text: String?) {
        if (text != null) {
            a_2.StatusBanner(text, Modifier.testTag("notice"), StatusLevel.Warning)
        }
    }

    /** The app's primary button; [running] shows progress and takes no clicks. */
    @Composable
    fun PrimaryButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        running: Boolean = false,
        icon: ImageVector? = null,
    ) {
        a_2.PrimaryButton(text, onClick, modifier, icon, enabled, running)
    }

    @JvmStatic
    fun getRetryIcon(): ImageVector = RetryIcon
}
