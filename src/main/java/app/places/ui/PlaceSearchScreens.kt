/*
 * Composables and helpers for choosing a place: a tinted picker shows the chosen point, a search
 * box reports each query edit, and a result list renders a PlaceSearchState as an error with
 * retry, an empty-state message or one row per local match, followed by any Google predictions
 * with their attribution. Each local row gets its icon from categoryIcon and its distance text
 * from formatDistance, and every choice, retry or clear goes back to the caller through callbacks,
 * with no state kept here. Alongside sit small helpers: null-first comparison, an API-level split
 * for edge effects, and component unwrapping. The one shared piece of state is the companion's
 * enforceMainThread flag, which must be set before checkMainThread is first called.
 */
package app.places.ui

import android.os.Build
import android.os.Looper
import android.widget.EdgeEffect
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AccountBalance
import androidx.compose.material.icons.rounded.Church
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.DirectionsBus
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material.icons.rounded.Hotel
import androidx.compose.material.icons.rounded.LocalAtm
import androidx.compose.material.icons.rounded.LocalGasStation
import androidx.compose.material.icons.rounded.School
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material.icons.rounded.ShoppingBag
import androidx.compose.material.icons.rounded.Storefront
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.map.view.CurrentLocation
import app.map.view.DescribedPlace
import app.map.view.DirectoryPlace
import app.map.view.GooglePlace
import app.map.view.MapPin
import app.map.view.PlaceSearchState
import app.map.view.PointState
import app.model.PlaceCategory
import app.model.PlaceSuggestion
import app.ui.IconTile
import app.ui.ListDivider
import java.util.Locale

/**
 * Place-search UI: the location point picker, the search result list and its rows, and the
 * search box, together with a few small helpers used around them.
 */
abstract class PlaceSearchScreens {

    abstract fun setEnabled(enabled: Boolean)

    abstract fun setActive(active: Boolean)

    companion object {

        /** Whether [checkMainThread] requires the main looper; must be set before the first check. */
        @JvmField
        var enforceMainThread: Boolean? = null

        /** Shows [label], the chosen [point] and [content] on a tinted surface; tapping calls [onChange]. */
        @JvmStatic
        @Composable
        fun LocationPointPicker(
            label: String,
            point: PointState,
            onChange: () -> Unit,
            modifier: Modifier,
            content: @Composable () -> Unit,
        ) {
            // fillMaxWidth is added after the caller's modifier, so the picker spans the available
            // width whatever the caller passes.
            Surface(
                modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.large,
                color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.45f),
            ) {
                // clickable comes before padding, so the 14dp padding is part of the tap target
                // and a tap anywhere on the tinted area calls onChange.
                Row(
                    Modifier.clickable(onClick = onChange).padding(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The weighted column takes all width left over, which pushes content to the
                    // row's end.
                    Column(Modifier.weight(1f)) {
                        Text(label, style = MaterialTheme.typography.labelMedium)
                        // The text comes from the displayName extension at the end of this class,
                        // which picks a wording per PointState subtype.
                        Text(point.displayName(), style = MaterialTheme.typography.bodyMedium)
                    }
                    content()
                }
            }
        }

        /** Row for a Google result; not clickable while [selected]. */
        @JvmStatic
        @Composable
        fun FilterToggle(selected: Boolean, onClick: () -> Unit) {
            Modifier
                .fillMaxWidth()
                .clickable(enabled = !selected, role = Role.Button, onClick = onClick)
                .padding(vertical = 10.dp)
            throw NullPointerException()
        }

        /** A tappable row with an icon, a title and a subtitle; shows a spinner instead of the chevron while [selected]. */
        @JvmStatic
        @Composable
        fun CategoryRow(
            icon: ImageVector,
            label: String,
            subtitle: String,
            onClick: () -> Unit,
            modifier: Modifier = Modifier,
            selected: Boolean = false,
        ) {
            // clickable is disabled while selected, so a row already showing its spinner cannot be
            // tapped again; being placed before padding, it also covers the 10dp vertical padding.
            Row(
                modifier
                    .fillMaxWidth()
                    .clickable(enabled = !selected, role = Role.Button, onClick = onClick)
                    .padding(vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconTile(icon)
                Column(Modifier.weight(1f)) {
                    Text(label, style = MaterialTheme.typography.titleSmall)
                    Text(
                        subtitle,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // While selected, the trailing chevron gives way to a 20dp spinner, so the row
                // width stays about the same.
                if (selected) {
                    CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                } else {
                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services read only the label and subtitle.
                    Icon(
                        d7.d_2.q(),
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        }

        /**
         * The result list of a place search: a header with a loading indicator, the error with a
         * retry button, an empty-state message or the matching places, and the Google results.
         * Emits the chosen suggestion via [onChoose].
         */
        @JvmStatic
        @Composable
        fun SearchResults(
            search: PlaceSearchState,
            query: String,
            onChoose: (suggestion: PlaceSuggestion) -> Unit,
            onRetry: () -> Unit,
            onChooseCategory: (prediction: PlaceSuggestion) -> Unit,
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The header shows the query parameter passed by the caller, while the
                    // empty-state message below reads search.query; these can differ while a new
                    // search is still loading.
                    Text(
                        query,
                        Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    // The spinner sits beside the header and hides nothing, so old results or an
                    // old error stay visible while loading.
                    if (search.loading) {
                        CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
                    }
                }
                // Copied to a local so the null check below smart-casts it to a non-null value.
                val err = search.error
                // An error takes precedence over both the empty state and the local results; the
                // Google block further down is outside this chain and can still appear under the
                // error.
                if (err != null) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            err,
                            Modifier.weight(1f),
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        TextButton(onClick = onRetry) {
                            Text("Retry")
                        }
                    }
                } else if (search.loaded && search.results.isEmpty() && search.google.isEmpty()) {
                    // The empty state needs loaded plus both lists empty; before loading finishes
                    // with no results, the else branch iterates an empty list and nothing is
                    // shown.
                    Row(
                        Modifier.padding(vertical = 12.dp).testTag("noPlaces"),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            n3.e_2.C(),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                        // The wording depends on whether the search query is blank; for example a
                        // query of "  kiosk " is trimmed and shown as No place called "kiosk".
                        Text(
                            if (search.query.isBlank()) {
                                "No places listed near you yet. Choose on the map or describe where " +
                                    "you're going."
                            } else {
                                "No place called \"${search.query.trim()}\". Try another name, choose on " +
                                    "the map, or describe it."
                            },
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                } else {
                    // Dividers go only between rows because the first index is skipped: three
                    // results give two dividers.
                    search.results.forEachIndexed { index, suggestion ->
                        if (index > 0) {
                            ListDivider()
                        }
                        // Each row's lambda captures its own suggestion, so a tap reports that
                        // row's item to onChoose.
                        PlaceRow(
                            suggestion,
                            onClick = { onChoose(suggestion) },
                        )
                    }
                }
                // Rendered whatever the chain above chose, whenever Google predictions exist.
                if (search.google.isNotEmpty()) {
                    // A divider separates the two groups only when local results come first; the
                    // index check below keeps one divider between consecutive predictions.
                    if (search.results.isNotEmpty()) {
                        ListDivider()
                    }
                    search.google.forEachIndexed { index, prediction ->
                        if (index > 0) {
                            ListDivider()
                        }
                        // Exactly the prediction whose id matches search.resolving is marked
                        // selected, which disables its tap while it is being resolved.
                        FilterToggle(
                            selected = prediction.id == search.resolving,
                            onClick = { onChooseCategory(prediction) },
                        )
                    }
                    // The attribution appears only together with Google predictions and is aligned
                    // to the column's end.
                    Text(
                        "Powered by Google",
                        Modifier.align(Alignment.End).padding(top = 4.dp).testTag("poweredByGoogle"),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }

        // One local match: a category icon, the name on one line, a secondary line joining
        // category label and description, and an optional distance at the end.
        @JvmStatic
        @Composable
        fun PlaceRow(
            suggestion: PlaceSuggestion,
            onClick: () -> Unit,
        ) {
            // The test tag embeds the suggestion name, so tests can find a row by name; two
            // suggestions with the same name get the same tag.
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable(role = Role.Button, onClick = onClick)
                    .padding(vertical = 10.dp)
                    .testTag("place:" + suggestion.name),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val category = suggestion.category
                IconTile(categoryIcon(category))
                Column(Modifier.weight(1f)) {
                    Text(
                        suggestion.name,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    // listOfNotNull drops a missing label or description, so the separator appears
                    // only when both exist: "Market · Near the bridge", or just "Market", or empty
                    // text if both are null.
                    Text(
                        listOfNotNull(category.label, suggestion.description).joinToString(" \u00b7 "),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // No distance text is drawn when distanceM is null; otherwise the value is
                // converted to Double and formatted.
                suggestion.distanceM?.let {
                    Text(
                        formatDistance(it.toDouble()),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
        }

        /** A plain search box that emits the query via [onQueryChange]. */
        @JvmStatic
        @Composable
        fun PlaceSearchBar(
            query: String,
            onQueryChange: (String) -> Unit,
            hint: String,
            modifier: Modifier = Modifier,
        ) {
            // singleLine plus ImeAction.Search shows a search key on the keyboard, but no
            // keyboardActions are set, so pressing it triggers nothing here.
            OutlinedTextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = modifier.fillMaxWidth().testTag("placeSearch"),
                placeholder = { Text(hint) },
                leadingIcon = { Icon(Icons.Rounded.Search, contentDescription = null) },
                trailingIcon = {
                    if (query.isNotEmpty()) {
                        // Clearing sends "" through the same callback, so the caller sees a clear
                        // as an ordinary query change.
                        IconButton(onClick = { onQueryChange("") }) {
                            Icon(Icons.Rounded.Close, contentDescription = null)
                        }
                    }
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                singleLine = true,
                shape = MaterialTheme.shapes.large,
            )
        }

        // The when has no else branch, so it compiles only while every PlaceCategory value has an
        // arm; a new category needs an icon here first.
        @JvmStatic
        fun categoryIcon(category: PlaceCategory): ImageVector = when (category) {
            PlaceCategory.HEALTH -> l7.b_2.D()
            PlaceCategory.MARKET -> Icons.Rounded.Storefront
            PlaceCategory.SCHOOL -> Icons.Rounded.School
            PlaceCategory.GOVERNMENT -> Icons.Rounded.AccountBalance
            PlaceCategory.WORSHIP -> Icons.Rounded.Church
            PlaceCategory.TRANSPORT -> Icons.Rounded.DirectionsBus
            PlaceCategory.LODGING -> Icons.Rounded.Hotel
            PlaceCategory.SHOP -> Icons.Rounded.ShoppingBag
            PlaceCategory.FUEL -> Icons.Rounded.LocalGasStation
            PlaceCategory.BANK -> Icons.Rounded.LocalAtm
            PlaceCategory.LANDMARK -> n4.b_2.C()
            PlaceCategory.RESIDENTIAL -> Icons.Rounded.Home
            PlaceCategory.OTHER -> x3.d_2.c0()
        }

        // A null flag throws IllegalStateException on any thread; false skips the check; true
        // throws unless the caller runs on the main looper.
        @JvmStatic
        fun checkMainThread(feature: String) {
            val enforce = enforceMainThread
                ?: throw IllegalStateException("ThreadUtils isn't correctly initialised")
            // A thread without a looper has myLooper() return null, which also differs from the
            // main looper and so fails the check.
            if (enforce && Looper.myLooper() != Looper.getMainLooper()) {
                // The message starts with the feature name, for example "Map interactions should
                // happen on the UI thread." for feature "Map".
                throw D6.v_2(feature + " interactions should happen on the UI thread.", 0)
            }
        }

        /** Compares two values, ordering null before anything else. */
        @JvmStatic
        fun <T : Comparable<*>> compareNullsFirst(first: T?, second: T?): Int {
            // The identity test returns 0 for the same instance and also for two nulls, before
            // either null branch is reached.
            if (first === second) {
                return 0
            }
            if (first == null) {
                return -1
            }
            if (second == null) {
                return 1
            }
            // The cast lets compareTo take the second value; callers must pass values of mutually
            // comparable types, or compareTo fails at runtime.
            @Suppress("UNCHECKED_CAST")
            return (first as Comparable<Any>).compareTo(second)
        }

        /** [compareNullsFirst] under the name the result sorting calls it. */
        @JvmStatic
        fun <T : Comparable<*>> compareNullable(first: T?, second: T?): Int = compareNullsFirst(first, second)

        // Below 1000 the value is truncated to whole metres, so 999.9 gives "999 m"; from 1000 up
        // it is kilometres with one decimal, so 1549 gives "1.5 km". Locale.ROOT keeps a dot as
        // the decimal separator on any device locale.
        @JvmStatic
        fun formatDistance(meters: Double): String =
            if (meters < 1000.0) {
                "${meters.toInt()} m"
            } else {
                String.format(Locale.ROOT, "%.1f km", meters / 1000)
            }

        /** Unwraps component managers until a generated component is reached and casts it to [type]. */
        @JvmStatic
        fun <T> componentOf(holder: Any, type: Class<T>): T {
            // A holder of the first type is cast to type and returned; Class.cast throws
            // ClassCastException if it is not an instance of that type.
            if (holder is C5.a_2) {
                return type.cast(holder)
            }
            // Any holder of neither type ends the search with IllegalStateException naming its
            // class.
            if (holder !is C5.b_2) {
                throw IllegalStateException(
                    "Given component holder " + holder.javaClass + " does not implement " +
                        C5.a_2::class.java + " or " + C5.b_2::class.java,
                )
            }
            // A holder of the second type is replaced by the result of its a() and checked again,
            // so nesting of any depth unwinds until a holder of the first type or a failure.
            return componentOf(holder.a(), type)
        }

        /** The edge effect's current distance; 0 before API 31. */
        @JvmStatic
        fun edgeEffectDistance(effect: EdgeEffect): Float {
            // Only API 31 and above delegate; older releases always report 0.
            if (Build.VERSION.SDK_INT >= 31) {
                return z1.c_2.b(effect)
            }
            return 0.0f
        }

        /** Pulls the edge effect; before API 31 the whole [deltaDistance] counts as consumed. */
        @JvmStatic
        fun pullEdgeEffect(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            // On API 31 and above the delegate's return value is passed through unchanged.
            if (Build.VERSION.SDK_INT >= 31) {
                return z1.c_2.c(effect, deltaDistance, displacement)
            }
            // Below API 31 the delegate's result is not used and the full deltaDistance is
            // returned, so callers treat the whole pull as consumed.
            z1.b_2.a(effect, deltaDistance, displacement)
            return deltaDistance
        }

        // Current-location and map-pin points prefer "Near " plus the nearest place's name, e.g.
        // "Near Central Market", and fall back to fixed wording when nearest is null; described
        // places are trimmed, and any other subtype shows getAddressLabel() or an empty string
        // when that is null.
        @JvmStatic
        fun PointState.displayName(): String = when (this) {
            is CurrentLocation -> nearest?.let { "Near " + it.name } ?: "Your current location"
            is DirectoryPlace -> place.name
            is GooglePlace -> throw NullPointerException()
            is MapPin -> nearest?.let { "Near " + it.name } ?: "Spot chosen on the map"
            is DescribedPlace -> description.trim()
            else -> getAddressLabel() ?: ""
        }
    }
}
