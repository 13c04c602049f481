package app.ride3

// The post-trip cards name these pieces by other names than the classes that do the work.

/** "Yes, all good" (0) / "No, something went wrong" (1): [BooleanCallback]. */
typealias TripAckAction = BooleanCallback

/** One star's button: [IntCallback] with the star's number. */
typealias StarClickAction = IntCallback

/** One star, filled up to the chosen number: [StarOutlineIcon]. */
typealias StarIcon = StarOutlineIcon

/** A tag chip's label: [SupportLambda] mode 0. */
typealias TagChipLabel = SupportLambda
