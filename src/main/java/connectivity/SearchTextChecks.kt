package connectivity

/** Text checks of the search field. */
object SearchTextChecks {
    /** Whether [text] is empty or only white space. */
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = B6.l_2.f0(text)
}
