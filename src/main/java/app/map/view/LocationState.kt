package app.map.view

/** Where finding the device's location stands on the pickup step. */
sealed interface LocationState

/** Nothing asked yet. */
object Idle : LocationState

/** A lookup is running. */
object Locating : LocationState

/** Location permission was refused. */
object LocationDenied : LocationState

/** Every location provider is switched off. */
object LocationServicesOff : LocationState

/** No fix came in time. */
object NoLocationFix : LocationState

/** Located: the present [Found], with the fix's accuracy. */
typealias LocatedState = Found
