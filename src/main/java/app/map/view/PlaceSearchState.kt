package app.map.view

import app.model.PlaceSuggestion

/**
 * loaded stays false until the first search returns; google holds the autocomplete results.
 */
internal data class PlaceSearchState(
    val query: String = "",
    val results: List<PlaceSuggestion> = emptyList(),
    val google: List<PlaceSuggestion> = emptyList(),
    val resolving: String? = null,
    val loading: Boolean = false,
    val loaded: Boolean = false,
    val error: String? = null,
)
