// Stand-in for maps-compose's CameraPositionState (the Google Maps SDK needs Play services, see
// README): V4.i_2 under its own name.
package com.google.maps.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)) : V4.i_2(position) {
  companion object {
    @Suppress("UNCHECKED_CAST")
    val Saver: Saver<CameraPositionState, Any> = V4.i_2.h as Saver<CameraPositionState, Any>
  }
}

@Composable
inline fun rememberCameraPositionState(
  key: String? = null,
  crossinline init: CameraPositionState.() -> Unit = {},
): CameraPositionState = rememberSaveable(key = key, saver = CameraPositionState.Saver) { CameraPositionState().apply(init) }
