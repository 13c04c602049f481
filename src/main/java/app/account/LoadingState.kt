/*
 * Defines the loading case of UiState, whose string form is Loading.
 */
package app.account

/** The profile is being fetched. */
object LoadingState : UiState {
    override fun toString() = "Loading"
}
