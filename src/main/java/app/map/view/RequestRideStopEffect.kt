/*
 * On stop or dispose it builds a CoroutineJobCanceller from the scope's lifecycle, the view model
 * and kind, and calls cancelJobs on it.
 */
package app.map.view

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import host.LifecycleHost

/**
 * What the started request screen undoes when it stops or leaves: [CoroutineJobCanceller] of the same
 * kind cancels the view model's running job.
 */
class RequestRideStopEffect(
    val scope: LifecycleStartStopEffectScope,
    val owner: RidePlanViewModel,
    val kind: Int,
) : LifecycleStopOrDisposeEffectResult {
    /**
     * A fresh canceller is built on each call, so no canceller is kept between stops.
     */
    override fun runStopOrDisposeEffect() {
        CoroutineJobCanceller(LifecycleHost(scope.lifecycle), owner, kind).cancelJobs()
    }
}
