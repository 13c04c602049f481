package app.map.view

/** The request steps: pickup, destination, review. */
typealias RideStage = RouteMode
