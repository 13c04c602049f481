package ride

import app.ride2.RideScreenLambda

/**
 * The account menu's row contents, as app.ride2.RideScreenLambda holds them: "Emergency contacts"
 * with its icon, then "Sign out" with its icon.
 */
object AccountMenuRows {
    @JvmField val firstItemText = RideScreenLambda.EMERGENCY_CONTACTS
    @JvmField val firstItemIcon = RideScreenLambda.ACTION_ICON
    @JvmField val secondItemText = RideScreenLambda.SIGN_OUT_BUTTON
    @JvmField val secondItemIcon = RideScreenLambda.BACK_ICON
}
