/*
 * Shows one fixed cancellation note as a neutral-level status banner.
 */
package app.ui.review

import a.a_2
import androidx.compose.runtime.Composable
import app.jalvefen.rider.StatusLevel

/** The note under the request summary: what holds once the request is sent. */
@Composable
fun ReviewNotice() {
    a_2.StatusBanner("You can cancel the request until your rider arrives.", level = StatusLevel.Neutral)
}
