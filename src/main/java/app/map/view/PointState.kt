package app.map.view

/** A chosen ride end: located, pinned, picked from the directory, or described. */
typealias PointState = SectionSpec

/** The located pickup: the present [CurrentLocation]. */
typealias PickupState = CurrentLocation

/** A spot picked on the map: the present [MapPin]. */
internal typealias DropoffState = MapPin

/** A destination described in words: the present [Described]. */
typealias DescribedPlace = Described
