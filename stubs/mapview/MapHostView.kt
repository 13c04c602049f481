// The Google Maps SDK's MapView under the cleaned-up name of the SwitchFunction1 copy (stand-in, see w3/b_2.kt).
package mapview

typealias MapHostView = w3.b_2
