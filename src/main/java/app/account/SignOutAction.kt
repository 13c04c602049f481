/*
 * Unregisters the push token, then logs out; if unregistering throws, logout never runs.
 */
package app.account

class SignOutAction(private val vm: ProfileViewModel) {
    suspend operator fun invoke() {
        vm.push.unregisterToken()
        vm.auth.logout()
    }
}
