package app.ride3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.model.Ride

/**
 * Takes a ride and draws nothing. It fits wherever a ride composable is required.
 */
internal val noopListener: @Composable (Ride) -> Unit = @Composable { }

internal val cancelRequestButton: @Composable RowScope.() -> Unit = @Composable {
    Text("Cancel request")
}

internal val keepRequestButton: @Composable RowScope.() -> Unit = @Composable {
    Text("Keep request")
}
