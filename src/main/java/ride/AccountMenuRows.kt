/*
 * Re-exposes four content lambdas of HomeContentLambdas as static fields named after the account
 * menu's rows. The sign-out row uses the holder's BACK_ICON.
 */
package ride

import app.ride2.HomeContentLambdas

/**
 * The account menu's row contents, as app.ride2.HomeContentLambdas holds them: "Emergency contacts"
 * with its icon, then "Sign out" with its icon.
 */
object AccountMenuRows {
    @JvmField val contactsRowText = HomeContentLambdas.EMERGENCY_CONTACTS
    @JvmField val contactsRowIcon = HomeContentLambdas.CONTACTS_ICON
    @JvmField val signOutRowText = HomeContentLambdas.SIGN_OUT_BUTTON
    @JvmField val signOutRowIcon = HomeContentLambdas.BACK_ICON
}
