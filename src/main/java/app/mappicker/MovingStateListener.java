/*
 * Sets the Compose moving flag to true whenever the MapLibre camera starts moving, for any reason;
 * CameraIdleListener resets it.
 */
package app.mappicker;

import androidx.compose.runtime.MutableState;

import org.maplibre.android.maps.MapLibreMap;

public final class MovingStateListener implements MapLibreMap.OnCameraMoveStartedListener {
	public final MutableState movingState;

	public MovingStateListener(MutableState movingState) {
		super();
		this.movingState = movingState;
	}

	@Override
	public final void onCameraMoveStarted(int reason) {
		movingState.setValue(Boolean.TRUE);
	}
}
