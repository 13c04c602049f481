package app.ride

import Q.Bridge
import androidx.compose.runtime.Composable
import app.ride3.PostTripActions
import app.ride3.PostTripState

// The post-trip cards' content as TripRatingCard calls it: the compiled-form [app.ride3.PostTripContent].

/** "Yes, all good" / "No, something went wrong", then the thanks or follow-up banner. */
@Composable
fun TripCheckContent(state: PostTripState, actions: PostTripActions) {
    Bridge.content3(app.ride3.PostTripContent(state, actions, 0), null)
}

/** Stars, tag chips, comment and "Send rating", then the thanks. */
@Composable
fun PostTripContent(state: PostTripState, actions: PostTripActions) {
    Bridge.content3(app.ride3.PostTripContent(state, actions, 2), null)
}
