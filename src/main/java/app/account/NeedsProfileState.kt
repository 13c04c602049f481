package app.account

/** No passenger profile exists yet. */
data class NeedsProfileState(val saving: Boolean = false, val error: String? = null) : UiState {
    /**
     * Short form without the class suffix, e.g. NeedsProfile(saving=false, error=null).
     */
    override fun toString() = "NeedsProfile(saving=$saving, error=$error)"
}
