package app.passenger.remote

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse

/** Typed reading of a successful response body, through the client's JSON content negotiation. */
class ResponseConverter(val response: HttpResponse) {
    suspend inline fun <reified T> decode(): T = response.body()
}

fun HttpResponse.converter() = ResponseConverter(this)
