// Stand-in for maps-compose's MarkerState (see CameraPositionState.kt): V4.p0_2 under its own name.
package com.google.maps.android.compose

import com.google.android.gms.maps.model.LatLng

class MarkerState(position: LatLng = LatLng(0.0, 0.0)) : V4.p0_2(position)
