package riderequest

/** The ride request stepper's actions, app.map.view.RideRequestActions, under the name the stepper body uses. */
typealias RideRequestActions = app.map.view.RideRequestActions
