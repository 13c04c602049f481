/*
 * Draws one of four groups of rows inside a column, chosen by the branch number: a search-instead
 * row plus a map row, a map row plus a describe-in-words row, the pickup search bar with its
 * results and a map row, or the notice banner with the current stage's primary button. The
 * secondary constructor always picks branch 0. Every tap goes to the shared RequestRideActions,
 * and each map row is enabled only when the state reports the map as available.
 */
package app.map.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import buttonicons.ArrowIconHelper
import buttonicons.CallIconHelper
import common.CommonUi
import connectivity.SearchTextChecks
import describeicons.DescribeIconHelper
import ui.util.UiHelpers
import app.places.ui.PlaceSearchScreens
import searchicons.SearchIconHelper

class RequestRideContent(
    val state: RideRequestState,
    val actions: RequestRideActions,
    val branch: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
  constructor(actions: RequestRideActions, state: RideRequestState) : this(state, actions, 0)

  /**
   * The scope and changed arguments are not read; only branch, state and actions decide what is
   * drawn.
   */
  override operator fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = Q.Bridge.run(composer) {
    when (branch) {
      0 -> {
        val searchIcon = SearchIconHelper.getSearchIcon()
        // This row calls clearDestination directly instead of a wrapped OpenMapAction.
        PlaceSearchScreens.CategoryItem(searchIcon, "Search places instead",
            "Hospitals, markets, schools and more", actions.clearDestination)
        CommonUi.RowSpacer()
        val mapIcon = UiHelpers.getTripOriginIcon()
        // Remembered per actions instance, so recomposition reuses the same OpenMapAction until
        // actions changes; each branch passes its own integer (0, 2 or 4).
        val onMapAction = remember(actions) { OpenMapAction(actions, 0) }
        PlaceSearchScreens.CategoryItem(mapIcon, "Choose on the map",
            "Move the map to the exact spot", onMapAction, enabled = state.mapAvailable)
      }
      1 -> {
        val icon = UiHelpers.getTripOriginIcon()
        val enabled = state.mapAvailable
        val modifier = Modifier.testTag("destinationOnMap")
        val onMapAction = remember(actions) { OpenMapAction(actions, 2) }
        PlaceSearchScreens.CategoryItem(icon, "Choose on the map",
            "Move the map to the exact spot", onMapAction, modifier, enabled)
        CommonUi.RowSpacer()
        val describeIcon = DescribeIconHelper.getDescribeIcon()
        val describeModifier = Modifier.testTag("describeInstead")
        PlaceSearchScreens.CategoryItem(describeIcon, "Describe it in words",
            "For a house or spot that isn't listed", actions.startDescribing,
            describeModifier)
      }
      2 -> {
        val query = state.search.query
        PlaceSearchScreens.PlaceSearchBar(query, actions.onQueryChange, "Search a place: market, school, clinic…", null)
        // Results and their spacer appear only for a non-blank query; the search bar and the map
        // row are always shown.
        if (!SearchTextChecks.isBlank(state.search.query)) {
          PlaceSearchScreens.SearchResults(state.search, "Places", actions.choosePlace, actions.retrySearch, actions.chooseGoogle)
          CommonUi.RowSpacer()
        }
        val icon = UiHelpers.getTripOriginIcon()
        val modifier = Modifier.testTag("pickupOnMap")
        val onMapAction = remember(actions) { OpenMapAction(actions, 4) }
        PlaceSearchScreens.CategoryItem(icon, "Choose on the map",
            "Move the map to the exact spot", onMapAction, modifier, state.mapAvailable)
      }
      else -> {
        CommonUi.NoticeBanner(state.notice)
        // Each stage's button stays disabled until its place is set, e.g. at PICKUP with pickup
        // null, "Next: destination" cannot be tapped.
        when (state.stage) {
          RideStage.PICKUP -> {
            val enabled = state.pickup != null
            val modifier = Modifier.testTag("toDestination")
            CommonUi.PrimaryButton("Next: destination", actions.next, modifier, enabled = enabled, icon = CallIconHelper.getCallIcon())
          }
          RideStage.DESTINATION -> {
            val enabled = state.destination != null
            val modifier = Modifier.testTag("toReview")
            CommonUi.PrimaryButton("Next: review", actions.next, modifier, enabled = enabled, icon = CallIconHelper.getCallIcon())
          }
          RideStage.REVIEW -> {
            // After a failure the same confirm action is offered as "Try again" with a retry icon;
            // running follows submitting.
            val retry = state.failed
            val label = if (retry) "Try again" else "Confirm request"
            val icon = if (retry) CommonUi.getRetryIcon() else ArrowIconHelper.getArrowForwardIcon()
            val modifier = Modifier.testTag("confirmRequest")
            CommonUi.PrimaryButton(label, actions.confirm, modifier, running = state.submitting, icon = icon)
          }
        }
      }
    }
  }
}
