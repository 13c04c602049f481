package app.network

/**
 * The HTTP methods the API classes name. Each is Ktor's own method, which
 * AuthRepository.requestWithRetry takes.
 */
object HttpMethod {
    val GET = io.ktor.http.HttpMethod.Get
    val POST = io.ktor.http.HttpMethod.Post
    val DELETE = io.ktor.http.HttpMethod.Delete
}
