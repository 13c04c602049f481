/*
 * Callable wrapper that reruns loadProfile, which first resets the state to LoadingState.
 */
package app.account

class RefreshProfileAction(private val vm: ProfileViewModel) {
    suspend operator fun invoke() = vm.loadProfile()
}
