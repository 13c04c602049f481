package app.ride3

class StarDescription(val starCount: Int) : (H0.i_2) -> Unit {
    override fun invoke(receiver: H0.i_2) {
        val starCount = starCount
        // The plural applies only above one: 1 gives "1 star", 3 gives "3 stars".
        H0.s_2.d(receiver, "$starCount star${if (starCount > 1) "s" else ""}")
    }
}
