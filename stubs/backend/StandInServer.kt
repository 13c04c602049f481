// Stand-in for the backend that can't be had here: a small working server (Ktor, in memory) that
// implements the contract the app's network code uses (notes/api.md). It listens on 127.0.0.1 only.
// Tests start it in-process with start() on a free port; main() runs it alone (README "Stand-ins").
package backend

import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.Application
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.createApplicationPlugin
import io.ktor.server.application.hooks.CallFailed
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.plugins.BadRequestException
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import io.ktor.server.request.receive
import io.ktor.server.request.receiveText
import io.ktor.server.response.respond
import io.ktor.server.response.respondBytes
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class StandInServer(val settings: StandInSettings = StandInSettings()) {
    private val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
        explicitNulls = false
    }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val state = StandInState(
        settings,
        json.decodeFromString<PlacesFile>(resource("places.json")),
        json.decodeFromString<RidersFile>(resource("riders.json")).riders,
        scope,
    )
    private var server: EmbeddedServer<*, *>? = null

    /** The port it listens on, once started. */
    var port: Int = 0
        private set

    /** The base URL for the app's API_BASE_URL setting. */
    val baseUrl: String get() = "http://127.0.0.1:$port"

    /** Binds 127.0.0.1 on [port] (0: a free one) and answers the port. */
    fun start(port: Int = 0): Int {
        val started = embeddedServer(CIO, port = port, host = "127.0.0.1") { module() }.start(wait = false)
        server = started
        this.port = runBlocking { started.engine.resolvedConnectors().first().port }
        return this.port
    }

    fun stop() {
        scope.cancel()
        server?.stop(100, 1_000)
        server = null
    }

    /** What the passenger answered after a finished ride, for checks: "did your trip end safely?" and the rating (stars, tags, comment). */
    fun tripOk(rideId: String): Boolean? = state.tripOk(rideId)

    fun rating(rideId: String): Triple<Int, List<String>, String?>? = state.rating(rideId)

    /**
     * The control call: moves a ride one step on (the latest unfinished ride when [rideId] is
     * null), as the simulated rider's timer does. Answers the new status, or null when there is no
     * such ride or it has no step left.
     */
    fun advanceRide(rideId: String? = null): String? = state.advance(rideId)?.status

    /** What the safety calls left, for checks: each SOS alert's (lat, lng), each report's (category, description). */
    fun sosAlerts(): List<Pair<Double?, Double?>> = state.sosAlerts()

    fun reports(): List<Pair<String, String>> = state.reports()

    fun pushTokens(): List<String> = state.pushTokens()

    private fun resource(name: String): String =
        StandInServer::class.java.getResource("/backend/$name")?.readText()
            ?: error("stubs/backend/$name is not on the class path")

    private val errors = createApplicationPlugin("StandInErrors") {
        on(CallFailed) { call, cause ->
            val reply = when (cause) {
                is ApiFailure -> cause
                is BadRequestException, is SerializationException, is IllegalArgumentException ->
                    ApiFailure(HttpStatusCode.BadRequest, "BAD_REQUEST", "The request could not be read.")
                else -> ApiFailure(HttpStatusCode.InternalServerError, "INTERNAL", "Something went wrong on the server.")
            }
            call.respond(reply.status, ApiError(reply.code, reply.message ?: "", reply.details))
        }
    }

    private fun ApplicationCall.user() = state.authenticate(request.headers[HttpHeaders.Authorization])

    private fun ApplicationCall.rideId() = parameters["rideId"]!!

    private fun ApplicationCall.double(name: String): Double =
        request.queryParameters[name]?.toDoubleOrNull() ?: badRequest("Query parameter $name is missing or not a number.")

    private fun ApplicationCall.doubleOrNull(name: String): Double? = request.queryParameters[name]?.toDoubleOrNull()

    /** Scheme, host and port the caller used, for links back to this server. */
    private fun ApplicationCall.origin() = "http://" + (request.headers[HttpHeaders.Host] ?: "127.0.0.1:$port")

    private fun Application.module() {
        install(errors)
        install(ContentNegotiation) { json(json) }
        install(WebSockets)
        routing {
            route("/api/v1") {
                // auth
                post("/auth/otp/request") { call.respond(state.requestOtp(call.receive<OtpRequestBody>().phone)) }
                post("/auth/otp/verify") { call.respond(state.verifyOtp(call.receive())) }
                post("/auth/refresh") { call.respond(state.refresh(call.receive<RefreshBody>().refreshToken)) }
                post("/auth/logout") {
                    state.logout(call.receive<RefreshBody>().refreshToken)
                    call.respond(HttpStatusCode.NoContent)
                }

                // passengers
                get("/passengers/me") { call.respond(state.profile(call.user())) }
                post("/passengers/register") {
                    val user = call.user()
                    call.respond(state.register(user, call.receive<RegisterBody>().displayName))
                }

                // places
                get("/service-areas") { call.respond(state.serviceAreas()) }
                get("/places/nearest") {
                    call.user()
                    call.respond(state.nearestPlace(call.double("lat"), call.double("lng")))
                }
                get("/places") {
                    call.user()
                    val limit = call.request.queryParameters["limit"]?.toIntOrNull() ?: 20
                    call.respond(state.searchPlaces(call.request.queryParameters["q"], call.doubleOrNull("lat"), call.doubleOrNull("lng"), limit))
                }

                // rides
                post("/rides") {
                    val user = call.user()
                    call.respond(state.createRide(user, call.receive()))
                }
                get("/rides/active") { call.respond(state.activeRide(call.user())) }
                get("/rides/estimate") {
                    call.user()
                    call.respond(state.estimate(call.double("pickupLat"), call.double("pickupLng"),
                        call.double("destinationLat"), call.double("destinationLng")))
                }
                get("/rides/{rideId}") { call.respond(state.ride(call.user(), call.rideId())) }
                post("/rides/{rideId}/cancel") {
                    val user = call.user()
                    call.respond(state.cancel(user, call.rideId(), call.receive<CancelBody>().reason))
                }
                post("/rides/{rideId}/rating") {
                    val user = call.user()
                    state.rate(user, call.rideId(), call.receive())
                    call.respond(HttpStatusCode.NoContent)
                }
                post("/rides/{rideId}/acknowledge") {
                    val user = call.user()
                    state.acknowledge(user, call.rideId(), call.receive<AcknowledgeBody>().tripOk)
                    call.respond(HttpStatusCode.NoContent)
                }
                get("/rides/{rideId}/directions") { call.respond(state.directions(call.user(), call.rideId())) }
                post("/rides/{rideId}/sos") {
                    val user = call.user()
                    val text = call.receiveText()
                    val body = if (text.isBlank()) SosBody() else json.decodeFromString<SosBody>(text)
                    call.respond(state.sos(user, call.rideId(), body))
                }
                post("/rides/{rideId}/share") { call.respond(state.share(call.user(), call.rideId(), call.origin())) }
                get("/riders/nearby-count") {
                    call.user()
                    call.respond(state.nearbyRiders(call.double("lat"), call.double("lng")))
                }

                // safety
                get("/safety/contacts") { call.respond(state.contacts(call.user())) }
                post("/safety/contacts") {
                    val user = call.user()
                    call.respond(state.addContact(user, call.receive()))
                }
                delete("/safety/contacts/{phone}") {
                    state.removeContact(call.user(), call.parameters["phone"]!!)
                    call.respond(HttpStatusCode.NoContent)
                }
                post("/safety/reports") {
                    val user = call.user()
                    state.report(user, call.receive())
                    call.respond(HttpStatusCode.NoContent)
                }

                // push tokens
                post("/push/token") {
                    val user = call.user()
                    state.registerPush(user, call.receive<PushTokenBody>().token)
                    call.respond(HttpStatusCode.NoContent)
                }
                delete("/push/token") {
                    val user = call.user()
                    val text = call.receiveText()
                    state.unregisterPush(user, if (text.isBlank()) null else json.decodeFromString<PushTokenBody>(text).token)
                    call.respond(HttpStatusCode.NoContent)
                }

                // app updates (no sign-in needed)
                get("/app/update") {
                    val release = settings.update
                    val current = call.request.queryParameters["versionCode"]?.toIntOrNull() ?: 0
                    if (release == null || current >= release.versionCode) {
                        call.respond(HttpStatusCode.NoContent)
                    } else {
                        call.respond(UpdateJson(release.versionCode, release.versionName,
                            call.origin() + "/api/v1/app/update/download?versionCode=${release.versionCode}",
                            release.file.size.toLong(), release.sha256, release.releaseNotes, release.mandatory))
                    }
                }
                get("/app/update/download") {
                    val release = settings.update ?: fail(HttpStatusCode.NotFound, "NO_UPDATE", "No update is published.")
                    call.respondBytes(release.file, ContentType("application", "vnd.android.package-archive"))
                }

                webSocket("/ws") {
                    val token = call.request.headers[HttpHeaders.Authorization]
                        ?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()
                    val user = runCatching { state.authenticate("Bearer $token") }.getOrNull()
                    if (token == null || user == null) {
                        close(CloseReason(4001, "Token expired or invalid"))
                        return@webSocket
                    }
                    send(Frame.Text(buildJsonObject {
                        put("type", "welcome")
                        put("userId", user.id)
                    }.toString()))
                    val forward = launch {
                        state.events.filter { it.userId == user.id }.collect { send(Frame.Text(it.text)) }
                    }
                    val watch = launch {
                        while (isActive && state.accessValid(token)) delay(250)
                        close(CloseReason(4001, "Token expired"))
                    }
                    try {
                        for (frame in incoming) Unit // the app sends nothing; this waits for the close
                    } finally {
                        forward.cancel()
                        watch.cancel()
                    }
                }
            }

            // control call for tests and the start console: one step of the simulated rider
            post("/dev/rides/{rideId}/advance") {
                val ride = state.advance(call.rideId())
                    ?: fail(HttpStatusCode.Conflict, "INVALID_RIDE_TRANSITION", "This ride has no step left or is not known.")
                call.respond(ride)
            }
            // what a shared trip link shows
            get("/share/{token}") { call.respond(state.sharedTrip(call.parameters["token"]!!)) }
        }
    }
}

/**
 * Runs the stand-in alone: `backend.StandInServerKt [port]` (default 8080). Settings from system
 * properties: standin.accessTokenSeconds, standin.riderStepMillis, standin.otpCooldownSeconds.
 */
fun main(args: Array<String>) {
    val settings = StandInSettings()
    System.getProperty("standin.accessTokenSeconds")?.toLongOrNull()?.let { settings.accessTokenSeconds = it }
    System.getProperty("standin.riderStepMillis")?.toLongOrNull()?.let { settings.riderStepMillis = it }
    System.getProperty("standin.otpCooldownSeconds")?.toLongOrNull()?.let { settings.otpCooldownSeconds = it }
    val server = StandInServer(settings)
    val port = server.start(args.firstOrNull()?.toIntOrNull() ?: 8080)
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    println("Stand-in backend listening on http://127.0.0.1:$port")
    Thread.currentThread().join()
}
