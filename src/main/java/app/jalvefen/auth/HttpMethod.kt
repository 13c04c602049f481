package app.jalvefen.auth

/** The ride data source names the methods here; they are [app.network.HttpMethod]. */
typealias HttpMethod = app.network.HttpMethod
