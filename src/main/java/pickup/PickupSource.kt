package pickup

import app.map.view.CurrentLocation
import app.map.view.Described
import app.map.view.DirectoryPlace
import app.map.view.GooglePlace
import app.map.view.MapPin
import app.map.view.SectionSpec

/** A chosen pickup, as the pickup card reads it: the planner's [SectionSpec]. */
typealias PickupSource = SectionSpec

/** The located pickup: the present [CurrentLocation]. */
typealias DeviceLocation = CurrentLocation

/** A pickup picked from the directory: the present [DirectoryPlace]. */
typealias PlacePickup = DirectoryPlace

/** An autocomplete pick whose point is not looked up yet: the present [GooglePlace]. */
typealias UnresolvedPickup = GooglePlace

/** A spot picked on the map: the present [MapPin]. */
internal typealias MapPinPickup = MapPin

/** A pickup described in words: the present [Described]. */
typealias DescribedPickup = Described
