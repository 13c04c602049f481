/*
 * Sends JSON API requests through a Ktor client, attaching the stored access token and, on a 401,
 * refreshing the token pair once and retrying. requestWithRetry calls sendRequest, calls
 * refreshTokens on Unauthorized, then passes the final response through ensureSuccess, which turns
 * non-2xx responses into ApiException via parseError. refreshTokens holds a mutex and skips the
 * network call when another caller has already replaced the token. Timeouts and IOExceptions
 * become SignInRequiredException with a user-facing message. A second 401 or a 4xx from the
 * refresh endpoint clears the stored session.
 */
package app.jalvefen.auth

import app.BuildConfig
import auth.ApiException
import auth.SessionExpiredException
import auth.SignInRequiredException
import auth.session.SessionTokenStore
import auth.session.SessionTokens
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import java.io.IOException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AuthRepository(
    engine: HttpClientEngine,
    private val tokenStore: SessionTokenStore,
) {
    /**
     * ignoreUnknownKeys lets responses carry fields the DTOs don't declare; encodeDefaults = false
     * drops properties equal to their defaults from request bodies.
     */
    private val json: kotlinx.serialization.json.Json by lazy {
        kotlinx.serialization.json.Json {
            ignoreUnknownKeys = true
            encodeDefaults = false
        }
    }

    private val client =
        HttpClient(engine) {
            install(ContentNegotiation) {
                json(json)
            }
            install(HttpTimeout)
        }

    /**
     * Serializes refreshes, so concurrent 401s trigger one refresh call and the waiting callers
     * reuse its result.
     */
    private val refreshMutex = Mutex()

    suspend fun loadTokens() = tokenStore.getTokens()?.accessToken

    /** The stored session; null while signed out. */
    val sessionState get() = tokenStore.sessionState

    suspend fun get(path: String): HttpResponse =
        requestWithRetry(HttpMethod.Get, path, null, true)

    suspend fun requestWithRetry(
        method: HttpMethod,
        path: String,
        body: Any?,
        authenticated: Boolean,
    ): HttpResponse {
        // Requests without authentication go out with no token and get no 401 retry.
        if (!authenticated) {
            return sendRequest(method, path, body, null).ensureSuccess()
        }

        // With no stored tokens the caller is treated as signed out before anything is sent.
        val tokens = tokenStore.getTokens() ?: throw SessionExpiredException()
        val response = sendRequest(method, path, body, tokens.accessToken)
        if (response.status != HttpStatusCode.Unauthorized) {
            return response.ensureSuccess()
        }

        // Retry once with refreshed tokens; a second 401 ends the session.
        val newTokens = refreshTokens(tokens.accessToken)
        val retried = sendRequest(method, path, body, newTokens.accessToken)
        if (retried.status != HttpStatusCode.Unauthorized) {
            return retried.ensureSuccess()
        }
        // Once the tokens are cleared, later authenticated calls fail at the getTokens check
        // instead of attempting another refresh.
        tokenStore.clearSession()
        throw SessionExpiredException()
    }

    suspend fun sendRequest(
        method: HttpMethod,
        path: String,
        body: Any?,
        accessToken: String?,
    ): HttpResponse = try {
        client.request {
            this.method = method
            // trimEnd strips trailing slashes from the base, so a base ending in "/" plus a path
            // starting with "/" yields a single slash.
            url(BuildConfig.API_BASE_URL.trimEnd('/') + path)
            accept(ContentType.Application.Json)
            // The header is added only for a non-null token; the refresh call passes null.
            accessToken?.let { header("Authorization", "Bearer $it") }
            setJsonBody(body)
        }
    } catch (e: HttpRequestTimeoutException) {
        throw SignInRequiredException("Ridely is taking too long to answer. Check your connection and try again.")
    } catch (e: IOException) {
        throw SignInRequiredException("No connection to Ridely. Check your data or Wi-Fi and try again.")
    }

    /**
     * OutgoingContent is sent as-is with its own content type, other objects are serialized as
     * JSON by ContentNegotiation, and null leaves the request without a body.
     */
    fun HttpRequestBuilder.setJsonBody(body: Any?) {
        when (body) {
            null -> return
            is OutgoingContent -> setBody(body)
            else -> {
                contentType(ContentType.Application.Json)
                setBody(body)
            }
        }
    }

    suspend fun refreshAccessToken(currentAccessToken: String): String =
        refreshTokens(currentAccessToken).accessToken

    suspend fun refreshTokens(currentAccessToken: String): SessionTokens {
        return refreshMutex.withLock {
            val tokens = tokenStore.getTokens() ?: throw SessionExpiredException()
            // Another caller already refreshed the tokens while we waited for the lock.
            if (tokens.accessToken != currentAccessToken) {
                // Example: two requests both get 401 with token A; the first refreshes to B, the
                // second then sees B ≠ A and returns B without calling the endpoint.
                return tokens
            }
            // Uses sendRequest directly rather than requestWithRetry, so a 401 from the refresh
            // endpoint cannot start another refresh.
            val response = sendRequest(HttpMethod.Post, "/api/v1/auth/refresh", RefreshRequestDto(tokens.refreshToken), null)
            if (response.status.isSuccess()) {
                val refreshed: TokenPairDto = response.body()
                val newTokens = SessionTokens(refreshed.accessToken, refreshed.refreshToken)
                tokenStore.saveTokens(newTokens)
                return newTokens
            }
            // A 4xx means the refresh token was rejected and the session ends; a 5xx keeps the
            // tokens and throws ApiException, so a later call can refresh again.
            if (response.status.value in 400..499) {
                tokenStore.clearSession()
                throw SessionExpiredException()
            }
            throw response.parseError()
        }
    }

    suspend fun HttpResponse.ensureSuccess(): HttpResponse =
        if (status.isSuccess()) {
            this
        } else {
            throw parseError()
        }

    suspend fun HttpResponse.parseError(): ApiException {
        // runCatching covers error bodies that are not ApiErrorDto JSON; a 503 with such a body
        // yields code "HTTP_503" and the generic message.
        val apiError = runCatching { body<ApiErrorDto>() }.getOrNull()
        return ApiException(
            status = status.value,
            code = apiError?.code ?: "HTTP_${status.value}",
            message = apiError?.message ?: "Ridely could not complete this (error ${status.value}). Please try again.",
            details = apiError?.details ?: emptyMap(),
        )
    }
}
