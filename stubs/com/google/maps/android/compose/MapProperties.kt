// Stand-in for maps-compose's MapProperties and MapUiSettings (see CameraPositionState.kt).
package com.google.maps.android.compose

import com.google.android.gms.maps.model.MapStyleOptions

data class MapProperties(
  val isMyLocationEnabled: Boolean = false,
  val mapStyleOptions: MapStyleOptions? = null,
  val maxZoomPreference: Float = 21f,
)

/**
 * Holds no settings, unlike the library's MapUiSettings.
 */
class MapUiSettings
