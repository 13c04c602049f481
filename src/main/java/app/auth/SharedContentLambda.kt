/*
 * Supplies the bodies of several composable content lambdas through one Function3 class. The which
 * field selects the body and arg is its captured value. invoke receives the slot parameter as p1,
 * the Composer as p2 and the changed flags as p3. Bodies 0 and 2 to 4 run only when the flags or
 * composer require it and otherwise skip to the group end. They render the resend countdown label,
 * an info message, the ride-request summary with a trip estimate or straight-line distance, a Done
 * button, a ride's address rows, and a ride's safety panel.
 */
package app.auth

import N.M1_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Done
import androidx.compose.material.icons.rounded.Schedule
import androidx.compose.material.icons.rounded.Straighten
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.callbacks.ObjectHelper
import app.executors.DestinationIcon
import app.map.view.RideRequestScreens
import app.map.view.RideRequestState
import app.passenger.remote.RideSafetyCalls
import app.model.Ride
import app.safety.TripSafetyViewModel
import app.ui.CommonComponents
import ui.util.UiHelpers
import java.util.Locale

/**
 * Several composable lambdas sharing one class; [which] selects the body and [arg] is its captured value.
 */
class SharedContentLambda(
    @JvmField val arg: Any?,
    @JvmField val which: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Every branch casts p2 to Composer and casts arg or p1 to the type it needs, so a
        // mismatch throws ClassCastException inside that branch.
        return when (which) {
            0 -> {
                val composer = p2 as Composer
                // The body runs unless the changed flags show no change and the composer is
                // allowed to skip. In that case the whole group is skipped and the earlier output
                // is kept.
                if ((p3 as Int and 17) != 16 || !composer.skipping) {
                    // The label is rebuilt from the captured AuthUiState on every composition that
                    // is not skipped.
                    val text = run {
                        val r = arg as AuthUiState
                        val resend = r.resendInSeconds
                        // This is the countdown text. For example, 125 seconds gives m = 2 and s =
                        // 5, which reads "Resend code in 2:05". Zero or a negative count shows
                        // plain "Resend code".
                        if (resend > 0) {
                            // m and s come from integer division and remainder, and padStart keeps
                            // the seconds two digits wide. So 65 seconds reads 1:05 and 600
                            // seconds reads 10:00.
                            val m = resend / 60
                            val s = resend % 60
                            "Resend code in " + m + ":" + s.toString().padStart(2, '0')
                        } else "Resend code"
                    }
                    M1_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131070,
                    )
                } else {
                    // Skipping leaves the previously emitted text in place.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val composer = p2 as Composer
                // This body has no skip check of its own. A null message draws nothing.
                val text = arg as String?
                if (text != null) CommonComponents.InfoMessage(text, null, composer, 0)
                Unit
            }
            2 -> {
                val composer = p2 as Composer
                if ((p3 as Int and 17) != 16 || !composer.skipping) {
                    // arg must be the RideRequestState. Its pickup and destination are read once,
                    // so every check and row below uses the same values.
                    val r = arg as RideRequestState
                    val pickup = r.pickup
                    // Each optional row sits in its own replaceable group. The group is opened and
                    // closed whether or not the row is shown, so the slot layout stays stable when
                    // the pickup or destination comes and goes.
                    composer.startReplaceableGroup(-145530951)
                    // The pickup summary combines the place with the state's pickupLabel through
                    // buildSummary.
                    if (pickup != null) {
                        CommonComponents.InfoRow(
                            UiHelpers.pickupIcon(),
                            "Pickup",
                            RideRequestScreens.buildSummary(pickup, r.pickupLabel),
                            null,
                            null,
                            composer,
                            48,
                            24,
                        )
                    }
                    composer.endReplaceableGroup()
                    // This divider is always drawn, even when neither point is set.
                    CommonComponents.RowDivider(0, composer)
                    // The destination group mirrors the pickup group but has its own key.
                    composer.startReplaceableGroup(-145526595)
                    val destination = r.destination
                    if (destination != null) CommonComponents.InfoRow(
                        DestinationIcon.destinationIcon(),
                        "Destination",
                        RideRequestScreens.buildSummary(
                            destination,
                            r.destinationLabel,
                        ),
                        null,
                        null,
                        composer,
                        48,
                        24,
                    )
                    composer.endReplaceableGroup()
                    // The destination point is only looked up once the pickup point is known.
                    val pickupPoint = pickup?.geoPoint()
                    // Without a pickup point, the destination's geoPoint is never called and
                    // distanceM stays null.
                    val destinationPoint = if (pickupPoint != null) destination?.geoPoint() else null
                    val distanceM = if (pickupPoint != null && destinationPoint != null) {
                        pickupPoint.distanceTo(destinationPoint)
                    } else null
                    // An estimate takes precedence. The straight-line distance is shown only when
                    // there is no estimate and both points resolved.
                    val estimate = r.estimate
                    if (estimate != null) {
                        // The divider sits inside the group, so it shows only together with the
                        // estimate row.
                        composer.startReplaceableGroup(-216127561)
                        // From 60 seconds up, the duration part is "about " plus formatEta's text
                        // for d. When byRoad is false, the " by road" suffix is dropped from the
                        // distance part.
                        CommonComponents.RowDivider(0, composer)
                        // The duration part, if any, and the distance part are joined with " · "
                        // and the whole string is capitalised. Without a duration the row reads
                        // "About <distance> by road". A 45-second trip reads "Under a minute ·
                        // about <distance> by road".
                        CommonComponents.InfoRow(
                            Icons.Rounded.Schedule,
                            "Trip",
                            listOfNotNull(
                                estimate.durationS?.toInt()?.let { d ->
                                    val e = if (d < 60) "under a minute" else "about " + UiHelpers.formatEta(d, "—")
                                    // The first character is capitalised with Locale.ROOT, so the
                                    // result does not depend on the device locale. An empty string
                                    // is left unchanged.
                                    if (e.isNotEmpty()) e[0].toString().uppercase(Locale.ROOT) + e.substring(1) else e
                                },
                                "about " + ObjectHelper.formatDistance(estimate.distanceM) + if (estimate.byRoad) " by road" else "",
                            ).joinToString(" · ").let { if (it.isNotEmpty()) it[0].toString()
                                .uppercase(Locale.ROOT) + it.substring(1) else it },
                            Modifier.testTag("tripEstimate"),
                            null,
                            composer,
                            3120,
                            16,
                        )
                        composer.endReplaceableGroup()
                    } else if (distanceM != null) {
                        // This branch is taken only without an estimate and needs both points
                        // resolved. Its divider likewise lives inside the group.
                        composer.startReplaceableGroup(-215408330)
                        CommonComponents.RowDivider(0, composer)
                        CommonComponents.InfoRow(
                            Icons.Rounded.Straighten,
                            "Distance",
                            "About " + ObjectHelper.formatDistance(distanceM) + " in a straight line",
                            null,
                            null,
                            composer,
                            48,
                            24,
                        )
                        composer.endReplaceableGroup()
                    } else {
                        // This empty group keeps the three branches structurally alike, so
                        // switching between them replaces one group with another.
                        composer.startReplaceableGroup(-215238884)
                        composer.endReplaceableGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val composer = p2 as Composer
                // The rideDone test tag lets UI tests find this button.
                if ((p3 as Int and 17) != 16 || !composer.skipping) {
                    // arg must be the click callback. Any other type fails at the cast.
                    @Suppress("UNCHECKED_CAST")
                    CommonComponents.PrimaryButton(
                        "Done",
                        arg as () -> Unit,
                        Modifier.testTag("rideDone"),
                        false,
                        false,
                        Icons.Rounded.Done,
                        null,
                        composer,
                        390,
                        88,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val composer = p2 as Composer
                if ((p3 as Int and 17) != 16 || !composer.skipping) {
                    // arg must be the Ride. Its rows are rebuilt on every composition that is not
                    // skipped.
                    val ride = arg as Ride
                    // Each row passes its own fallback text to buildAddressLabel: "Your pickup
                    // point" for the pickup and "Spot chosen on the map" for the destination.
                    CommonComponents.InfoRow(
                        UiHelpers.pickupIcon(),
                        "Pickup",
                        AddressLabels.buildAddressLabel(
                            ride.pickup,
                            "Your pickup point",
                        ),
                        null,
                        null,
                        composer,
                        48,
                        24,
                    )
                    val destination = ride.destination
                    // The pickup row always shows. The divider and the destination row appear only
                    // when the ride has a destination.
                    if (destination != null) {
                        CommonComponents.RowDivider(0, composer)
                        CommonComponents.InfoRow(
                            DestinationIcon.destinationIcon(),
                            "Destination",
                            AddressLabels.buildAddressLabel(
                                destination,
                                "Spot chosen on the map",
                            ),
                            null,
                            null,
                            composer,
                            48,
                            24,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // This body reads the ride from the first argument instead of arg and does no skip
                // check itself. Only the flag bits kept by the mask 14 are passed on.
                val ride = p1 as Ride
                val composer = p2 as Composer
                // The ride comes from the slot argument, while arg is cast to TripSafetyViewModel
                // and passed as the panel's view model.
                RideSafetyCalls.RideSafetyPanel(
                    ride,
                    arg as TripSafetyViewModel,
                    composer,
                    p3 as Int and 14,
                )
                Unit
            }
        }
    }
}
