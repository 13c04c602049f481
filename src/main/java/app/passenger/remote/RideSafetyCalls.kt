package app.passenger.remote

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composer
import app.model.Ride
import app.safety.SafetySection
import app.safety.TripSafetyViewModel

/**
 * The ride's safety panel and the dialing it does, in the call form the compiled callers use
 * (`RideSafetyCalls.RideSafetyPanel(ride, viewModel, composer, changed)`, `dialPhoneNumber`).
 */
object RideSafetyCalls {

    /** The ride's safety panel ([SafetySection]). */
    @JvmStatic
    fun RideSafetyPanel(ride: Ride, viewModel: TripSafetyViewModel, composer: Composer, changed: Int) {
        Q.Bridge.run(composer) { SafetySection(ride, viewModel) }
    }

    /** Opens the dialer with [number] filled in; the passenger places the call. */
    @JvmStatic
    fun dialPhoneNumber(context: Context, number: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No dialer on the device: the numbers stay on screen to be dialled by hand.
        }
    }
}
