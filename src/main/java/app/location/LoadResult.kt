package app.location

/** The outcome of one location lookup. */
sealed interface LoadResult

/** No location permission is granted. */
object LoadingResult : LoadResult

/** Every location provider is switched off. */
object EmptyResult : LoadResult

/** The providers are on but no fix came in time, and none recent enough is known. */
object FailureResult : LoadResult

/** A fix: the present [Found]. */
typealias LocationFound = Found
