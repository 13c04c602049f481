// The Google Maps SDK's map objects under the cleaned-up names of the SwitchFunction1 copy (the
// SDK is a stand-in, see com/google/android/gms/maps/model/LatLng.java).
package mapobjects

typealias MapCircle = com.google.android.gms.maps.model.Circle

typealias MapMarker = com.google.android.gms.maps.model.Marker

typealias MapPolyline = com.google.android.gms.maps.model.Polyline
