// What maps-compose keeps in a MapView's tag, as the SwitchFunction1 copy reads it (maps-compose is a
// stand-in, see com/google/maps/android/compose/GoogleMap.kt): its component callbacks and its
// lifecycle observer.
package mapscompose

import android.content.ComponentCallbacks
import androidx.lifecycle.Lifecycle

class MapTagData(val componentCallbacks: ComponentCallbacks, val lifecycleObserver: MapLifecycleObserver)

class MapLifecycleObserver {
  var currentState: Any = Lifecycle.State.INITIALIZED

  /**
   * Only records the state; maps-compose's observer also steps its MapView through lifecycle
   * calls.
   */
  fun moveToState(state: Lifecycle.State) {
    currentState = state
  }
}
