/*
 * Draws the footer by passing the optional content straight to ContentWrapper. Also keeps the
 * "Sign out" label as a row lambda for the secondary text button.
 */
package app.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.jalvefen.rider.ContentWrapper
import app.ride2.HomeContentLambdas

/** The screen's footer bar: [ContentWrapper]; without content nothing is drawn. */
@Composable
fun FooterSection(content: (@Composable ColumnScope.() -> Unit)?) {
    ContentWrapper(content)
}

/** The label of the plain text button beside "Try again": "Sign out". */
val SecondaryActionLabel: @Composable RowScope.() -> Unit = { HomeContentLambdas.SIGN_OUT_BUTTON() }
