package ride

import app.ride2.HomeContentLambdas

/**
 * The account menu's row contents, as app.ride2.HomeContentLambdas holds them: "Emergency contacts"
 * with its icon, then "Sign out" with its icon.
 */
object AccountMenuRows {
    @JvmField val firstItemText = HomeContentLambdas.EMERGENCY_CONTACTS
    @JvmField val firstItemIcon = HomeContentLambdas.CONTACTS_ICON
    @JvmField val secondItemText = HomeContentLambdas.SIGN_OUT_BUTTON
    @JvmField val secondItemIcon = HomeContentLambdas.BACK_ICON
}
