/*
 * Builds the Compose screens for a three-step ride request: pickup, destination, then a review
 * before confirming. RideRequestScreen collects the view model's state, registers two
 * activity-result launchers and bundles view model methods into a RequestRideActions value.
 * requestRideFlow picks the section to show from state.step. The sections only read
 * RideRequestState and call those actions, so every change of state goes through the view model
 * and comes back as a new state. While a map pick is pending, the map picker replaces the whole
 * flow.
 */
package app.map.view

import android.Manifest
import android.content.Intent
import android.provider.Settings

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.fragment.app.e0_2
import androidx.hilt.navigation.compose.hiltViewModel

import app.model.NearbyRiders
import app.mappicker.MapPicker
import app.places.ui.PlaceSearchScreens
import app.ui.cards.InfoRow
import app.ui.cards.SectionCard
import app.ui.effects.LifecycleEvents
import app.ui.review.ReviewNotice
import app.ui.scaffold.FlowScreen
import app.ui.scaffold.riderIcon
import androidx.compose.foundation.layout.Box
import app.jalvefen.rider.PickupLocationSection
import location.LocationActions
import location.LocationStatus

/** Titles of the request flow's steps, in order. */
val steps = listOf("Pickup", "Destination", "Confirm")

/**
 * Connects the view model to the UI. It registers the permission and resolution launchers, starts
 * the view model once, passes lifecycle events on, reports a created ride to the caller, and shows
 * either the map picker or the step flow.
 */
@Composable
fun RideRequestScreen(
    picker: MapPicker,
    onClose: () -> Unit,
    onRideCreated: (String) -> Unit,
    viewModel: RidePlanViewModel = hiltViewModel(),
) {
    val state = viewModel.state.collectAsState()
    // Launched by the requestPermission action with ACCESS_FINE_LOCATION; the result goes straight
    // to onPermissionResult.
    val permissionLauncher = rememberLauncherForActivityResult(e0_2(1)) { result ->
        viewModel.onPermissionResult(result)
    }
    // This launcher is not started here: confirm hands it to the view model, and its result comes
    // back through onResolutionResult.
    val resolutionLauncher = rememberLauncherForActivityResult(e0_2(2)) { result ->
        viewModel.onResolutionResult(result)
    }
    val context = LocalContext.current
    // Captures the current context and the resolution launcher, so that confirm needs no arguments
    // at the call site.
    val confirm = { viewModel.confirm(context, resolutionLauncher) }
    // Keyed on Unit, so start runs once each time the screen enters composition and not on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.start()
    }
    LifecycleEvents(viewModel, null) { event -> viewModel.onEvent(event) }
    // Hands a newly created ride over to the caller.
    LaunchedEffect(state.value.createdRideId) {
        // The effect reruns only when createdRideId changes, so one id is reported once; a null id
        // does nothing.
        state.value.createdRideId?.let(onRideCreated)
    }
    // System back always goes through viewModel.back, which gets onClose so that it can leave the
    // flow itself.
    BackHandler { viewModel.back(onClose) }
    val pending = state.value.pendingMapPick
    // The early return keeps the step flow and its bottom bar out of composition while the map is
    // open.
    if (pending != null) {
        // Any mode other than PICKUP is titled as a destination pick.
        val title = if (pending.mode == RideMode.PICKUP) "Pickup point" else "Destination"
        picker.mapPicker(title, pending.point, viewModel::onMapPicked, viewModel::closeMap)
        return
    }
    requestRideFlow(
        state = state.value,
        actions = RequestRideActions(
            requestPermission = { permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION) },
            openLocationSettings = { context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) },
            locate = viewModel::locate,
            clearPickup = viewModel::clearPickup,
            setPickupNote = viewModel::setPickupNote,
            clearDestination = viewModel::clearDestination,
            setDestinationNote = viewModel::setDestinationNote,
            onQueryChange = viewModel::onQueryChange,
            retrySearch = { viewModel.retrySearch() },
            choosePlace = viewModel::choosePlace,
            chooseGoogle = viewModel::chooseGoogle,
            openMap = viewModel::openMap,
            startDescribing = viewModel::startDescribing,
            setDescription = viewModel::setDescription,
            next = viewModel::next,
            back = { viewModel.back(onClose) },
            confirm = confirm,
        ),
        routePreview = ScreenContentLambda.tripMap,
    )
}

/** Step content: the screen title, section, and footer for [state]. */
@Composable
fun requestRideFlow(
    state: RideRequestState,
    actions: RequestRideActions,
    routePreview: @Composable (RideRequestState) -> Unit,
) {
    // While submitting, the top bar gets no back action. The system back button is still routed
    // through the BackHandler in RideRequestScreen, which does not check submitting.
    FlowScreen(
        title = "Request a ride",
        onBack = if (state.submitting) null else actions.back,
        bottomBar = {
            Q.Bridge.content3(RequestRideContent(state, actions, 3), this)
        },
    ) {
        // Any step other than 0 or 1, such as 2 or an out-of-range value, shows the review.
        when (state.step) {
            0 -> pickupSection(state, actions)
            1 -> destinationSection(state, actions)
            else -> reviewStep(state, routePreview)
        }
    }
}

/** Joins the point's label and the trimmed note, one per line; described places skip the note. */
fun buildSummary(destination: PointState, note: String): String {
    // A blank or whitespace-only note becomes null, and listOfNotNull drops it. For example, a
    // searched place with note "  gate 4 " gives its label, a newline, then "gate 4". The same
    // note on a DescribedPlace gives the label alone.
    val trimmedNote = note.trim().takeIf { it.isNotEmpty() && destination !is DescribedPlace }
    return listOfNotNull(PlaceSearchScreens.describePoint(destination), trimmedNote).joinToString("\n")
}

/**
 * Draws a header row: a decorative icon in the primary colour, pushed 2dp down to line up with the
 * title, next to a title and a muted subtitle.
 */
@Composable
fun sectionHeader(
    icon: ImageVector,
    title: String,
    subtitle: String,
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.padding(top = 2.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(text = title, style = MaterialTheme.typography.titleSmall)
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Converts the raw LocationState with LocationStatus.of and passes on only the permission,
 * settings and locate actions. The test tag lets UI tests find the block.
 */
@Composable
fun locationStatus(
    location: LocationState,
    actions: RequestRideActions,
) {
    Box(modifier = Modifier.testTag("locationStatus")) {
        PickupLocationSection(LocationStatus.of(location), LocationActions(actions.requestPermission, actions.openLocationSettings, actions.locate))
    }
}

/**
 * Shows one of two layouts, depending on whether a pickup point has been chosen.
 */
@Composable
fun pickupSection(
    state: RideRequestState,
    actions: RequestRideActions,
) {
    Text(text = "Where should the rider pick you up?", style = MaterialTheme.typography.headlineSmall)
    val pickup = state.pickupPoint
    // With no pickup yet, the user can use their location, use the choices in the card, or pick a
    // point on the map in PICKUP mode.
    if (pickup == null) {
        locationStatus(state.location, actions)
        SectionCard(title = "Or choose a pickup point") {
            Q.Bridge.content3(RequestRideContent(state, actions, 2), this)
            TextButton(onClick = { actions.openMap(RideMode.PICKUP) }) { Text("Pick on map") }
        }
    } else {
        // The rider count appears only after a pickup is chosen, and only when the state holds a
        // nearby result.
        state.nearby?.let { nearby -> nearbyRiders(nearby) }
        PlaceSearchScreens.LocationPointPicker(
            label = "Pickup",
            point = pickup,
            onClear = actions.clearPickup,
            modifier = Modifier.testTag("pickupChosen"),
            supportingDetails = {
            },
        )
        // Every keystroke goes to setPickupNote; the field shows whatever pickupNote the state
        // returns.
        OutlinedTextField(
            value = state.pickupNote,
            onValueChange = actions.setPickupNote,
            modifier = Modifier.fillMaxWidth().testTag("pickupNote"),
            label = { Text("Note for driver (optional)") },
            placeholder = { Text("Pickup note for driver, e.g. exterior call/message") },
            leadingIcon = { Icon(Icons.Outlined.Edit, contentDescription = null) },
            supportingText = { Text("Shown to your rider") },
            shape = MaterialTheme.shapes.medium,
        )
    }
}

/**
 * Conditions are checked in order, so capped wins. A capped count of 20 reads "20+ riders nearby",
 * even where a count of 0 would otherwise give the no-riders message. Uncapped, 1 reads "1 rider
 * nearby" and 3 reads "3 riders nearby".
 */
@Composable
fun nearbyRiders(nearby: NearbyRiders) {
    val text = when {
        nearby.capped -> "${nearby.count}+ riders nearby"
        nearby.count == 0 -> "No riders nearby right now. You can still request: Ridely keeps looking."
        nearby.count == 1 -> "1 rider nearby"
        else -> "${nearby.count} riders nearby"
    }
    InfoRow(riderIcon(), "Riders", text, Modifier.testTag("nearbyRiders"))
}

/**
 * Chooses the destination UI by precedence: free-text description mode first, then a chosen
 * destination, then place search.
 */
@Composable
fun destinationSection(
    state: RideRequestState,
    actions: RequestRideActions,
) {
    Text(text = "Where are you going?", style = MaterialTheme.typography.headlineSmall)
    val destination = state.destination
    when {
        // Description mode takes priority even when a destination is already set.
        state.describing -> {
            OutlinedTextField(
                value = state.description,
                onValueChange = actions.setDescription,
                modifier = Modifier.fillMaxWidth().testTag("describeDestination"),
                label = { Text("Describe the destination") },
                placeholder = { Text("Destination address, landmark, entrance or parking notes") },
                leadingIcon = { Icon(Icons.Outlined.Place, contentDescription = null) },
                supportingText = { Text("Shown to your rider") },
                minLines = 2,
                shape = MaterialTheme.shapes.medium,
            )
            SectionCard {
                Q.Bridge.content3(RequestRideContent(state, actions, 0), this)
            }
        }
        // A chosen destination shows with a clear action and an optional note for the driver.
        destination != null -> {
            PlaceSearchScreens.LocationPointPicker(
                label = "Destination",
                point = destination,
                onClear = actions.clearDestination,
                modifier = Modifier.testTag("destinationChosen"),
                supportingDetails = {
                },
            )
            OutlinedTextField(
                value = state.destinationNote,
                onValueChange = actions.setDestinationNote,
                modifier = Modifier.fillMaxWidth().testTag("destinationNote"),
                label = { Text("Note for driver (optional)") },
                placeholder = { Text("Destination note for driver, e.g. entrance or parking") },
                leadingIcon = { Icon(Icons.Outlined.Edit, contentDescription = null) },
                shape = MaterialTheme.shapes.medium,
            )
        }
        else -> {
            // With neither a description nor a destination, search is the default, with map
            // picking and describing offered as alternatives.
            val search = state.search
            PlaceSearchScreens.PlaceSearchField(search.query, actions.onQueryChange, "Where to? Search a place")
            SectionCard {
                TextButton(onClick = { actions.openMap(RideMode.DESTINATION) }) { Text("Pick on map") }
                TextButton(onClick = actions.startDescribing) { Text("Describe the destination") }
            }
            PlaceSearchScreens.PlaceSearchScreen(
                search = search,
                placesSectionTitle = if (search.query.isBlank()) "Places nearby" else "Places",
                onPlaceSelected = actions.choosePlace,
                onRetry = actions.retrySearch,
                onGoogleSelected = actions.chooseGoogle,
            )
        }
    }
}

/**
 * Shows the final check: an optional route preview, the summary card and the review notice.
 */
@Composable
fun reviewStep(
    state: RideRequestState,
    routePreview: @Composable (RideRequestState) -> Unit,
) {
    Text(text = "Check your request", style = MaterialTheme.typography.headlineSmall)
    // The route is only drawn once both ends are resolved.
    if (state.pickupPoint?.addressLabel != null && state.destination?.addressLabel != null) {
        // The preview is a parameter, so callers decide what is drawn; RideRequestScreen passes
        // ScreenContentLambda.tripMap.
        routePreview(state)
    }
    SectionCard(modifier = Modifier.testTag("reviewSummary")) {
        app.auth.SharedContentLambda(state, 2).invoke(this, androidx.compose.runtime.currentComposer, 0)
    }
    // The notice is shown whether or not the route preview was drawn.
    ReviewNotice()
}
