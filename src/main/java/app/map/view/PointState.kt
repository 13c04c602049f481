package app.map.view

/** A chosen ride end: located, pinned, picked from the directory, or described. */
typealias PointState = SectionSpec

/** A destination described in words: the present [Described]. */
typealias DescribedPlace = Described
