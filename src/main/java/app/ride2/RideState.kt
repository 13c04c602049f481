/*
 * Two stateless singleton states implement the open RideState interface, and each overrides
 * toString so that a printed or logged state shows one short word.
 */
package app.ride2

/** The home screen's view of the passenger's rides: checking, none, one in progress, or an error. */
// Not sealed: the home screen names two of its objects through the rides aliases, which a sealed
// when-check would not count.
interface RideState

/** Checking for a ride in progress. */
object IdleState : RideState {
    override fun toString() = "Idle"
}

/** No ride in progress. */
object EmptyState : RideState {
    override fun toString() = "Empty"
}
