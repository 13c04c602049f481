package app.util.sequence

/** The set-up a map's camera state runs once it is made (the trip map's first position). */
interface MapConfigurer : (V4.i_2) -> Unit
