/*
 * Because T is reified, the Unit test happens at run time. Any exception from requestWithRetry or
 * from decoding the body reaches the caller unchanged.
 */
package app.safety

import app.jalvefen.auth.AuthRepository
import io.ktor.client.call.body
import io.ktor.http.HttpMethod

/**
 * Sends a request through [AuthRepository.requestWithRetry] and decodes a 2xx body as [T]; for
 * Unit the body is not read.
 */
suspend inline fun <reified T> AuthRepository.request(method: HttpMethod, path: String, body: Any?, authenticated: Boolean): T {
    val response = requestWithRetry(method, path, body, authenticated)
    return if (T::class == Unit::class) Unit as T else response.body()
}
