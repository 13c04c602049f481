// maps-compose types under the cleaned-up names of the SwitchFunction1 copy (maps-compose is a
// stand-in, see com/google/maps/android/compose/GoogleMap.kt). MapTagData is what maps-compose keeps
// in a MapView's tag: its component callbacks and its lifecycle observer.
package mapscompose

import android.content.ComponentCallbacks
import androidx.lifecycle.Lifecycle

typealias MapCameraState = com.google.maps.android.compose.CameraPositionState

typealias MapMarkerState = com.google.maps.android.compose.MarkerState

class MapTagData(val componentCallbacks: ComponentCallbacks, val lifecycleObserver: MapLifecycleObserver)

class MapLifecycleObserver {
  var currentState: Any = Lifecycle.State.INITIALIZED

  fun moveToState(state: Lifecycle.State) {
    currentState = state
  }
}
