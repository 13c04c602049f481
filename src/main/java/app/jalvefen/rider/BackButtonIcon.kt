package app.jalvefen.rider

import Q.Bridge
import androidx.compose.runtime.Composable

/** The back button's arrow, described as "Back": [ScreenPartLambda.BACK_ICON]. */
val BackButtonIcon: @Composable () -> Unit = { Bridge.content2(ScreenPartLambda.BACK_ICON) }
