/*
 * Holds composable lambdas as static JVM fields: ride content that draws nothing, and the labels
 * for two row buttons that cancel or keep a ride request.
 */
@file:JvmName("TripActionButton")

package app.ride3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.model.Ride

@JvmField
internal val emptyRideContent: @Composable (Ride) -> Unit = @Composable { }

@JvmField
internal val cancelRequestButton: @Composable RowScope.() -> Unit = @Composable {
    Text("Cancel request")
}

@JvmField
internal val keepRequestButton: @Composable RowScope.() -> Unit = @Composable {
    Text("Keep request")
}
