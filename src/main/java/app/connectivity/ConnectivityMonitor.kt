package app.connectivity

/** The container's other name for the connectivity watcher: [app.network.NetworkMonitor]. */
typealias ConnectivityMonitor = app.network.NetworkMonitor
