/*
 * Immutable state of the place search panel: the query, directory results, autocomplete results in
 * google, and progress and error fields that the view model replaces through copy.
 */
package app.map.view

import app.model.PlaceSuggestion

data class PlaceSearchState(
    val query: String = "",
    val results: List<PlaceSuggestion> = emptyList(),
    val google: List<PlaceSuggestion> = emptyList(),
    val resolving: String? = null,
    val loading: Boolean = false,
    val loaded: Boolean = false,
    val error: String? = null,
) {
    /** The directory search's own progress: its results and spinner are the fallback to autocomplete. */
    constructor(query: String, results: List<PlaceSuggestion>, fallbackLoading: Boolean, loaded: Boolean) :
        this(query = query, results = results, loading = fallbackLoading, loaded = loaded)

    /**
     * The fallback names read google and loading, so fallbackLoading and loading are one flag.
     */
    val text: String get() = query
    val fallbackResults: List<PlaceSuggestion> get() = google
    val fallbackLoading: Boolean get() = loading

    /**
     * Maps the fallback names onto google and loading; query, results and resolving keep their
     * values.
     */
    fun copy(
        fallbackResults: List<PlaceSuggestion> = google,
        fallbackLoading: Boolean = loading,
        loaded: Boolean = this.loaded,
        error: String? = this.error,
    ) = copy(google = fallbackResults, loading = fallbackLoading, loaded = loaded, error = error)
}
