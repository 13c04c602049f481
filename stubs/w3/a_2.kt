// R8 name of the Google Maps SDK's GoogleMap, for the maps-compose copies only (see w3/b_2.kt); a type.
package w3

class a_2
