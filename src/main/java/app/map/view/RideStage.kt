package app.map.view

/** The request steps: pickup, destination, review. */
typealias RideStage = RouteMode

/** Which end the map picker sets. */
typealias MapTarget = RideMode
