/*
 * Successful lookup result; accuracyM is null when the fix lacks accuracy.
 */
package app.location

import auth.GeoPoint

data class LocationFound(val point: GeoPoint, val accuracyM: Float?) : LocationLookup
