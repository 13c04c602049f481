package app.model

/** An autocomplete result; the search holds it as a [PlaceSuggestion]. */
typealias GooglePrediction = PlaceSuggestion
