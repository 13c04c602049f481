package app.jalvefen.net

/** The passenger and place APIs name the methods here; they are [app.network.HttpMethod]. */
typealias HttpMethod = app.network.HttpMethod
