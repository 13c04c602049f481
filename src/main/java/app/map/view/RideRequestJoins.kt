/*
 * Each static wrapper hands its composer and a lambda calling the top-level function of the same
 * name to Bridge.run; the changed argument is accepted but never forwarded.
 */
package app.map.view

import Q.Bridge
import androidx.compose.runtime.Composer
import app.mappicker.MapPicker

/**
 * The request screen's composables under the names and call forms the compiled-form code uses:
 * (…, composer, $changed), each running the source-form one of RideRequestScreens.kt.
 */
object RideRequestScreens {
    @JvmField
    val stepLabels: List<String> = steps

    @JvmStatic
    fun buildSummary(destination: PointState, note: String): String = app.map.view.buildSummary(destination, note)

    /** The route's content; a null view model takes the screen's own (hiltViewModel). */
    @JvmStatic
    fun RideRequestScreen(
        picker: MapPicker, onClose: Function0<Unit>, onRideCreated: Function1<String, Unit>, viewModel: RidePlanViewModel?,
        composer: Composer, changed: Int,
    ) {
        Bridge.run(composer) {
            // The qualified names keep these calls off this object's own RideRequestScreen, which
            // has the same name.
            if (viewModel == null) app.map.view.RideRequestScreen(picker, onClose, onRideCreated)
            else app.map.view.RideRequestScreen(picker, onClose, onRideCreated, viewModel)
        }
    }

    @JvmStatic
    fun pickupSection(state: RideRequestState, actions: RequestRideActions, composer: Composer, changed: Int) {
        Bridge.run(composer) { app.map.view.pickupSection(state, actions) }
    }

    @JvmStatic
    fun destinationSection(state: RideRequestState, actions: RequestRideActions, composer: Composer, changed: Int) {
        Bridge.run(composer) { app.map.view.destinationSection(state, actions) }
    }

    @JvmStatic
    fun reviewStep(state: RideRequestState, routePreview: Any, composer: Composer, changed: Int) {
        // routePreview is untyped here; Bridge.content3 receives it together with each state the
        // review step passes in.
        Bridge.run(composer) { app.map.view.reviewStep(state) { s -> Bridge.content3(routePreview, s) } }
    }
}
