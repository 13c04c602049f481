package format

import java.util.Locale

/** A distance for people: whole metres under a kilometre ("850 m"), else kilometres ("2.3 km"). */
fun formatDistance(meters: Int): String =
    if (meters < 1000) "$meters m" else String.format(Locale.ROOT, "%.1f km", meters / 1000.0)
