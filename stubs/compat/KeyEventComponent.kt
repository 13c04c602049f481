// Stands for androidx.core's KeyEventDispatcher.Component under the name the copied key dispatch
// (app/ride/RideScreens.kt) uses.
package compat

typealias KeyEventComponent = androidx.core.view.KeyEventDispatcher.Component
