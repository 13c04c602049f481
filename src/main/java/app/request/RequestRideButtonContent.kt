package app.request

import androidx.compose.runtime.Composable
import app.ride2.HomeContentLambdas

/** The request button's row: "Where to? Request a ride". */
val RequestRideButtonContent: @Composable () -> Unit = HomeContentLambdas.REQUEST_RIDE_BUTTON
