package app.map.view

/** Callbacks used by the ride request screen. */
data class RequestRideActions(
    val requestPermission: () -> Unit,
    val openLocationSettings: () -> Unit,
    val locate: () -> Unit,
    val clearPickup: () -> Unit,
    val setPickupNote: (String) -> Unit,
    val clearDestination: () -> Unit,
    val setDestinationNote: (String) -> Unit,
    val onQueryChange: (String) -> Unit,
    val retrySearch: () -> Unit,
    val choosePlace: (String) -> Unit,
    val chooseGoogle: (String) -> Unit,
    @JvmField
    val openMap: (RideMode) -> Unit,
    val startDescribing: () -> Unit,
    val setDescription: (String) -> Unit,
    val next: () -> Unit,
    val back: () -> Unit,
    val confirm: () -> Unit,
)
