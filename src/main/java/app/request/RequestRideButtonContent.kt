package app.request

import androidx.compose.runtime.Composable
import app.ride2.RideScreenLambda

/** The request button's row: "Where to? Request a ride". */
val RequestRideButtonContent: @Composable () -> Unit = RideScreenLambda.REQUEST_RIDE_BUTTON
