package connectivity

/** Text checks of the search field (an R8 merged static holder of the app). */
object SearchTextChecks {
    /** Whether [text] is empty or only white space. */
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = B6.l_2.f0(text)
}
