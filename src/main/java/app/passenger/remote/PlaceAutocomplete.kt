package app.passenger.remote

import app.model.PlaceSuggestion

/**
 * The place-autocomplete source. No third-party autocomplete is set up for this app, so it
 * answers nothing and the search shows the app's own places directory only.
 */
object PlaceAutocomplete {
    suspend fun search(query: String, immediate: Boolean): List<PlaceSuggestion> = emptyList()
}
