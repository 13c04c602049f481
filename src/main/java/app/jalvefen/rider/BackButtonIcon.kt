package app.jalvefen.rider

import androidx.compose.runtime.Composable
import app.ride2.RideScreenLambda

/** The back button's arrow. */
val BackButtonIcon: @Composable () -> Unit = RideScreenLambda.BACK_ICON
