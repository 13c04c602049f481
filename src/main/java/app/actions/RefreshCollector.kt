/*
 * Turns flow emissions into view-model refreshes. Any kind other than 6 treats the receiver as a
 * ProfileViewModel and reloads on every value, null included. Kind 6 pulls a ride id out of offer
 * events and refreshes only the matching trip.
 */
package app.actions

import app.account.ProfileViewModel
import app.ride3.TripViewModel
import kotlinx.coroutines.flow.FlowCollector
import ride.socket.OfferClosed
import ride.socket.OfferNew

/**
 * Collector a view model passes to a flow it follows; [kind] picks the handler. Kind 7 loads the
 * profile for each signed-in session; kind 6 reloads the trip when a socket event names its ride.
 */
class RefreshCollector(private val receiver: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            6 -> {
                val vm = receiver as TripViewModel
                val rideId = when (value) {
                    is OfferNew -> value.rideId
                    is OfferClosed -> value.rideId
                    else -> null
                }
                // Other event types, events for another ride, and a view model whose rideId is
                // null all leave the trip untouched.
                if (rideId != null && rideId == vm.rideId) vm.refresh()
            }
            else -> (receiver as ProfileViewModel).loadProfile()
        }
    }
}
