package app.location

/** The outcome of one location lookup. */
sealed interface LocationLookup

/** No location permission is granted. */
object NoLocationPermission : LocationLookup

/** Every location provider is switched off. */
object ProvidersOff : LocationLookup

/** The providers are on but no fix came in time, and none recent enough is known. */
object NoFix : LocationLookup
