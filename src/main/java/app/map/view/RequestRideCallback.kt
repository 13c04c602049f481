/*
 * Acts as one of three callbacks chosen by the fixed branch number: a permission result map, a
 * boolean result that confirms the ride whatever its value, or a lifecycle start that resolves and
 * returns a stop effect.
 */
package app.map.view

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RequestRideCallback(
    val owner: RidePlanViewModel,
    val branch: Int,
) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    when (branch) {
      0 -> {
        p1 as Map<*, *>
        // Any granted permission starts locating; otherwise the status becomes LocationDenied.
        if (p1.values.any { it as Boolean }) owner.requestLocation()
        else owner.stateFlow.update { it.copy(status = LocationDenied) }
      }
      1 -> {
        p1 as Boolean
        owner.confirmRide()
      }
      else -> {
        p1 as LifecycleStartStopEffectScope
        // Skips the launch while an earlier resolve job is still active, so repeated starts don't
        // run two resolve loops.
        if (owner.resolveJob?.isActive != true) {
          owner.resolveJob = owner.viewModelScope.launch { owner.resolveUntilReady() }
        }
        return RequestRideStopEffect(p1, owner, 0)
      }
    }
    return Unit
  }
}
