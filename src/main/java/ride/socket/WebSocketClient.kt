/*
 * Keeps one authenticated WebSocket to the ride API open while a session exists, and republishes
 * its text frames as ride events. connect(token) runs a single session: it parses each JSON frame,
 * emits recognised events to incoming, sets connected on a welcome message and classifies the
 * close. reconnectLoop repeats that, and either refreshes the token or backs off according to each
 * result. connect() starts the loop when a session appears and cancels it when the session
 * disappears.
 */
package ride.socket

import app.BuildConfig
import app.jalvefen.auth.AuthRepository
import auth.AuthException
import auth.SessionExpiredException
import app.json.stringOrNull
import app.json.toRideEvent
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import java.util.concurrent.CancellationException

class WebSocketClient(
    config: HttpClientEngine,
    private val tokenProvider: AuthRepository,
) {
    private val socketClient = HttpClient(config) {
        install(WebSockets)
    }

    /**
     * With no replay, events emitted while nobody collects are lost; up to 64 are buffered for
     * slow collectors before emit suspends the frame loop.
     */
    private val messages = MutableSharedFlow<RideEvent>(
        replay = 0,
        extraBufferCapacity = 64,
    )
    val incoming: SharedFlow<RideEvent> = messages.asSharedFlow()

    /**
     * True only between a welcome message and the end of that session; both connect(token) and
     * reconnectLoop reset it to false on exit.
     */
    val connected = MutableStateFlow(false)

    /**
     * Suspends until the socket closes, then reports why; handshake failures reach the caller as
     * exceptions, which reconnectLoop classifies.
     */
    suspend fun connect(token: String): ConnectResult {
        var welcomeReceived = false
        var closeCode: Short? = null
        val wsUrl = BuildConfig.API_BASE_URL.trimEnd('/')
            .replace("https://", "wss://")
            .replace("http://", "ws://") + "/api/v1/ws"

        // Inside this block incoming is the session's frame channel, not the class property; the
        // loop ends when the socket closes.
        socketClient.webSocket(urlString = wsUrl, request = RequestConfigurator(token, 0)) {
            try {
                for (frame in incoming) {
                    when (frame) {
                        is Frame.Text -> {
                            // A frame that is not valid JSON, or not a JSON object, yields null
                            // and is skipped without ending the session.
                            val event = runCatching {
                                val text = frame.readText()
                                json.parseToJsonElement(text).jsonObject
                            }.getOrNull()
                            if (event != null) {
                                // The welcome message marks the session as used and still passes
                                // through toRideEvent like any other frame.
                                if (event.stringOrNull("type") == "welcome") {
                                    welcomeReceived = true
                                    connected.value = true
                                }
                                event.toRideEvent()?.let { messages.emit(it) }
                            }
                        }
                        else -> Unit
                    }
                }
            } finally {
                connected.value = false
                // Read in finally so the code is captured however the loop ends; it stays null
                // when no close reason arrived.
                closeCode = closeReason.await()?.code
            }
        }

        // A session that was welcomed and then closed counts as used, so the caller reconnects
        // after a short pause instead of backing off.
        return when {
            // Close code 4001 means the server rejected the token.
            closeCode?.toInt() == 4001 -> ConnectResult.TokenExpired
            welcomeReceived -> ConnectResult.ClosedAfterUse
            else -> ConnectResult.Failed
        }
    }

    /**
     * Keeps a session open while signed in: the activity runs this while it is started. A sign-in
     * starts the loop and a sign-out stops it.
     */
    suspend fun connect() = tokenProvider.sessionState.map { it != null }.distinctUntilChanged().collectLatest { if (it) reconnectLoop() }

    suspend fun reconnectLoop() {
        // Delay for consecutive failures, doubling from 1 s: 1, 2, 4, 8, 16, 32, then held at 60
        // s.
        var backoffMs = 1_000L
        try {
            while (true) {
                // Missing tokens end the loop, and the finally block still clears connected.
                val token = tokenProvider.loadTokens() ?: return
                val result = try {
                    connect(token)
                } catch (e: CancellationException) {
                    // Rethrown so that cancellation from collectLatest stops the loop instead of
                    // counting as a failure.
                    throw e
                } catch (e: Exception) {
                    // An HTTP 401 during the handshake is treated as an expired token.
                    if (e.message?.contains("401") == true) ConnectResult.TokenExpired else ConnectResult.Failed
                }
                when (result) {
                    ConnectResult.TokenExpired -> {
                        try {
                            tokenProvider.refreshAccessToken(token)
                        } catch (_: SessionExpiredException) {
                            // An expired session cannot be refreshed, so the loop stops rather
                            // than reconnecting.
                            return
                        } catch (_: AuthException) {
                            // Refresh failed; reconnect anyway.
                        }
                        // After a refresh attempt the next connection is tried at once, with no
                        // delay.
                        backoffMs = 1_000L
                    }
                    ConnectResult.ClosedAfterUse -> {
                        // A fixed one-second pause after a working session, and the failure
                        // backoff starts over.
                        delay(1_000L)
                        backoffMs = 1_000L
                    }
                    ConnectResult.Failed -> {
                        delay(backoffMs)
                        backoffMs = minOf(backoffMs * 2, 60_000L)
                    }
                }
            }
        } finally {
            // Clears connected even when the loop is cancelled during a delay.
            connected.value = false
        }
    }

    private companion object {
        val json = Json {
            ignoreUnknownKeys = true
            explicitNulls = false
        }
    }
}
