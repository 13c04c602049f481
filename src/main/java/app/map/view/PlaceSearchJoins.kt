/*
 * Adapts the place-search composables on PlaceSearchScreens' companion to the argument shapes the
 * request steps pass: result callbacks receive an id string instead of a suggestion, a nullable
 * modifier falls back to the plain Modifier, a clear callback fills the picker's onChange slot,
 * and an enabled flag is inverted into the row's selected flag, so enabled false becomes selected
 * true. It also exposes NearbyRiders.more as capped.
 */
package app.map.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.model.NearbyRiders
import app.places.ui.PlaceSearchScreens

/** [NearbyRiders.more]: the count is a floor, more riders are near. */
val NearbyRiders.capped: Boolean get() = more

/*
 * PlaceSearchScreens' composables under the names and parameters the request steps call them by
 * (the present PlaceSearchBar, SearchResults, CategoryRow, LocationPointPicker and displayName).
 * The request steps choose results by their id.
 */

fun PlaceSearchScreens.Companion.describePoint(point: PointState): String = point.displayName()

@Composable
fun PlaceSearchScreens.Companion.LocationPointPicker(
    label: String,
    point: PointState,
    onClear: () -> Unit,
    modifier: Modifier,
    supportingDetails: @Composable () -> Unit,
) = LocationPointPicker(label, point, onChange = onClear, modifier = modifier, content = supportingDetails)

@Composable
fun PlaceSearchScreens.Companion.PlaceSearchField(query: String, onQueryChange: (String) -> Unit, hint: String) =
    PlaceSearchBar(query, onQueryChange, hint)

/**
 * A null modifier is replaced with the empty Modifier, so callers can pass null instead of
 * building one.
 */
@Composable
fun PlaceSearchScreens.Companion.PlaceSearchBar(query: String, onQueryChange: (String) -> Unit, hint: String, modifier: Modifier?) =
    PlaceSearchBar(query, onQueryChange, hint, modifier ?: Modifier)

/**
 * Each wrapper lambda receives a result and forwards only its id; the caller gets no other field
 * of the chosen result.
 */
@Composable
fun PlaceSearchScreens.Companion.PlaceSearchScreen(
    search: PlaceSearchState,
    placesSectionTitle: String,
    onPlaceSelected: (String) -> Unit,
    onRetry: () -> Unit,
    onGoogleSelected: (String) -> Unit,
) = SearchResults(search, placesSectionTitle, { onPlaceSelected(it.id) }, onRetry, { onGoogleSelected(it.id) })

@Composable
fun PlaceSearchScreens.Companion.SearchResults(
    search: PlaceSearchState,
    placesSectionTitle: String,
    onPlaceSelected: (String) -> Unit,
    onRetry: () -> Unit,
    onGoogleSelected: (String) -> Unit,
) = PlaceSearchScreen(search, placesSectionTitle, onPlaceSelected, onRetry, onGoogleSelected)

/** A row of options: [CategoryRow]; a row that isn't [enabled] takes no taps and shows progress. */
@Composable
fun PlaceSearchScreens.Companion.CategoryItem(
    icon: ImageVector,
    label: String,
    subtitle: String,
    onClick: () -> Any?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) = CategoryRow(icon, label, subtitle, { onClick() }, modifier, selected = !enabled)
