// Stand-in for the backend that can't be had here: the stand-in server's data and rules, in memory
// (codes, tokens, passengers, places, rides and the simulated riders, contacts, reports, push tokens).
package backend

import io.ktor.http.HttpStatusCode
import java.security.SecureRandom
import java.time.Instant
import java.util.Base64
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** An error answer: [status] with an ApiErrorDto body. */
internal class ApiFailure(
    val status: HttpStatusCode,
    val code: String,
    message: String,
    val details: Map<String, String> = emptyMap(),
) : RuntimeException(message)

internal fun fail(status: HttpStatusCode, code: String, message: String, details: Map<String, String> = emptyMap()): Nothing =
    throw ApiFailure(status, code, message, details)

internal fun badRequest(message: String): Nothing = fail(HttpStatusCode.BadRequest, "VALIDATION_ERROR", message)

/** A text frame for the sockets of one user. */
internal class RideEvent(val userId: String, val text: String)

internal class StandInState(
    private val settings: StandInSettings,
    places: PlacesFile,
    riderRows: List<RiderRow>,
    private val scope: CoroutineScope,
) {
    private class Otp(val code: String, val sentAt: Long, val expiresAt: Long) {
        var wrongAttempts = 0
    }

    private class Access(val userId: String, val expiresAt: Long) {
        var revoked = false
    }

    private class Refresh(val userId: String, val accessToken: String, val expiresAt: Long) {
        var revoked = false
    }

    class User(val id: String, val phone: String) {
        var displayName: String? = null
        val contacts = mutableListOf<Contact>()
        val pushTokens = mutableSetOf<String>()
    }

    private class Rider(val row: RiderRow) {
        var lat = row.lat
        var lng = row.lng
        var ratingSum = row.rating * row.ratingCount
        var ratingCount = row.ratingCount
        var busy = false

        fun card() = RiderCard(
            row.displayName,
            if (ratingCount == 0) null else "%.1f".format(Locale.ROOT, ratingSum / ratingCount),
            ratingCount,
            row.vehicle,
        )
    }

    private class Ride(
        val id: String,
        val userId: String,
        val clientRequestId: String,
        val pickup: Point,
        val destination: Point,
        val createdAt: String,
        val tripPin: String,
    ) {
        var status = "REQUESTED"
        var rider: Rider? = null
        var cancelledBy: String? = null
        var tripOk: Boolean? = null
        var rating: RatingBody? = null
        var job: Job? = null
        val finished get() = status in FINISHED
    }

    private class Share(val rideId: String, val expiresAt: Long)

    private val lock = Any()
    private val random = SecureRandom()
    private val serials = HashMap<String, AtomicLong>()
    private val areas = places.serviceAreas
    private val directory = places.places
    private val riders = riderRows.map(::Rider)
    private val otps = HashMap<String, Otp>()
    private val otpSends = HashMap<String, MutableList<Long>>()
    private val accessTokens = HashMap<String, Access>()
    private val refreshTokens = HashMap<String, Refresh>()
    private val users = HashMap<String, User>()
    private val rides = LinkedHashMap<String, Ride>()
    private val shares = HashMap<String, Share>()
    private val reports = mutableListOf<Pair<String, ReportBody>>()
    private val sosEvents = mutableListOf<Pair<String, SosBody>>()

    /** Ride events for the WebSocket sessions. */
    val events = MutableSharedFlow<RideEvent>(extraBufferCapacity = 256)

    private fun now() = System.currentTimeMillis()

    private fun nextId(prefix: String) = prefix + serials.getOrPut(prefix) { AtomicLong() }.incrementAndGet()

    private fun secret(prefix: String): String {
        val bytes = ByteArray(24).also(random::nextBytes)
        return prefix + Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
    }

    private fun secondsUntil(at: Long) = ((at - now() + 999) / 1000).coerceAtLeast(1)

    // --- auth ---------------------------------------------------------------------------------

    fun requestOtp(phone: String): OtpRequested = synchronized(lock) {
        val e164 = checkPhone(phone)
        val now = now()
        otps[e164]?.let {
            val until = it.sentAt + settings.otpCooldownSeconds * 1000
            if (now < until) {
                val wait = secondsUntil(until)
                fail(HttpStatusCode.TooManyRequests, "OTP_RESEND_COOLDOWN", "Please wait $wait seconds before asking for a new code.",
                    mapOf("retryAfterSeconds" to wait.toString()))
            }
        }
        val sends = otpSends.getOrPut(e164) { mutableListOf() }
        sends.removeAll { it <= now - 3_600_000 }
        if (sends.size >= settings.otpMaxRequestsPerHour) {
            val wait = secondsUntil(sends.first() + 3_600_000)
            fail(HttpStatusCode.TooManyRequests, "OTP_TOO_MANY_REQUESTS", "Too many codes asked for this number. Try again later.",
                mapOf("retryAfterSeconds" to wait.toString()))
        }
        if (!settings.smsAvailable) {
            fail(HttpStatusCode.ServiceUnavailable, "SMS_UNAVAILABLE", "We can't send SMS codes right now. Please try again in a few minutes.")
        }
        val code = (1..6).joinToString("") { random.nextInt(10).toString() }
        otps[e164] = Otp(code, now, now + settings.otpLifetimeSeconds * 1000)
        sends += now
        OtpRequested("We sent a 6-digit code by SMS to $e164.", code, settings.otpCooldownSeconds)
    }

    fun verifyOtp(body: OtpVerifyBody): TokenPair = synchronized(lock) {
        val e164 = checkPhone(body.phone)
        if (body.role != "PASSENGER") fail(HttpStatusCode.BadRequest, "INVALID_ROLE", "This app signs in passengers only.")
        val otp = otps[e164]
        if (otp == null || now() >= otp.expiresAt) {
            otps.remove(e164)
            fail(HttpStatusCode.BadRequest, "OTP_EXPIRED", "This code has expired. Ask for a new code.")
        }
        if (otp.code != body.code.trim()) {
            otp.wrongAttempts++
            val left = settings.otpMaxAttempts - otp.wrongAttempts
            if (left <= 0) {
                otps.remove(e164)
                fail(HttpStatusCode.TooManyRequests, "OTP_TOO_MANY_ATTEMPTS", "Too many wrong codes. Ask for a new code.")
            }
            fail(HttpStatusCode.BadRequest, "OTP_INVALID", "That code is not right. Check the SMS and try again.",
                mapOf("attemptsLeft" to left.toString()))
        }
        otps.remove(e164)
        val user = users.values.firstOrNull { it.phone == e164 } ?: User(nextId("u_"), e164).also { users[it.id] = it }
        issueTokens(user.id)
    }

    private fun issueTokens(userId: String): TokenPair {
        val now = now()
        val access = secret("at_")
        val refresh = secret("rt_")
        accessTokens[access] = Access(userId, now + settings.accessTokenSeconds * 1000)
        refreshTokens[refresh] = Refresh(userId, access, now + settings.refreshTokenSeconds * 1000)
        return TokenPair(access, refresh, settings.accessTokenSeconds)
    }

    /** Rotates the pair: the old refresh and access tokens stop working. */
    fun refresh(refreshToken: String): TokenPair = synchronized(lock) {
        val old = refreshTokens[refreshToken]
            ?: fail(HttpStatusCode.Unauthorized, "REFRESH_TOKEN_INVALID", "Your session has ended. Please sign in again.")
        if (old.revoked) fail(HttpStatusCode.Unauthorized, "REFRESH_TOKEN_REVOKED", "Your session has ended. Please sign in again.")
        if (now() >= old.expiresAt) fail(HttpStatusCode.Unauthorized, "REFRESH_TOKEN_EXPIRED", "Your session has expired. Please sign in again.")
        old.revoked = true
        accessTokens[old.accessToken]?.revoked = true
        issueTokens(old.userId)
    }

    fun logout(refreshToken: String) = synchronized(lock) {
        refreshTokens[refreshToken]?.let {
            it.revoked = true
            accessTokens[it.accessToken]?.revoked = true
        }
    }

    /** The user of an "Authorization: Bearer" header, or a 401. */
    fun authenticate(header: String?): User = synchronized(lock) {
        val token = header?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()
            ?: fail(HttpStatusCode.Unauthorized, "UNAUTHORIZED", "Please sign in.")
        val access = accessTokens[token] ?: fail(HttpStatusCode.Unauthorized, "TOKEN_INVALID", "Please sign in again.")
        if (access.revoked) fail(HttpStatusCode.Unauthorized, "TOKEN_REVOKED", "Please sign in again.")
        if (now() >= access.expiresAt) fail(HttpStatusCode.Unauthorized, "TOKEN_EXPIRED", "Your session needs renewing.")
        users.getValue(access.userId)
    }

    fun accessValid(token: String): Boolean = synchronized(lock) {
        accessTokens[token]?.let { !it.revoked && now() < it.expiresAt } == true
    }

    // --- passengers ---------------------------------------------------------------------------

    fun profile(user: User): Profile = synchronized(lock) {
        val name = user.displayName ?: fail(HttpStatusCode.NotFound, "PASSENGER_NOT_FOUND", "No passenger profile yet.")
        Profile(user.id, name)
    }

    fun register(user: User, displayName: String): Profile = synchronized(lock) {
        val name = displayName.trim()
        if (name.length !in 2..64) badRequest("Enter your name (2 to 64 characters).")
        user.displayName = name
        Profile(user.id, name)
    }

    // --- places -------------------------------------------------------------------------------

    fun serviceAreas(): List<ServiceArea> = areas

    private fun PlaceSummary.at(lat: Double, lng: Double) =
        PlaceSummary(id, name, category, description, this.lat, this.lng, Geo.distanceM(lat, lng, this.lat, this.lng).toInt())

    private fun closestPlace(lat: Double, lng: Double, withinM: Int): PlaceSummary? =
        directory.map { it.at(lat, lng) }.filter { it.distanceM!! <= withinM }.minByOrNull { it.distanceM!! }

    fun nearestPlace(lat: Double, lng: Double) = NearestPlace(closestPlace(lat, lng, NEAREST_M))

    /** By name; nearest first when a point is given (a blank query then lists what is near). */
    fun searchPlaces(query: String?, lat: Double?, lng: Double?, limit: Int): List<PlaceSummary> {
        val q = query?.trim().orEmpty()
        var found = directory.filter { q.isEmpty() || it.name.contains(q, ignoreCase = true) }
        if (lat != null && lng != null) {
            found = found.map { it.at(lat, lng) }.sortedBy { it.distanceM }
            if (q.isEmpty()) found = found.filter { it.distanceM!! <= NEAR_YOU_M }
        } else {
            found = found.sortedBy { it.name }
        }
        return found.take(limit.coerceIn(1, 50))
    }

    // --- rides --------------------------------------------------------------------------------

    private fun ownRide(user: User, rideId: String): Ride =
        rides[rideId]?.takeIf { it.userId == user.id } ?: fail(HttpStatusCode.NotFound, "RIDE_NOT_FOUND", "This ride was not found.")

    /** A ride end as stored: the place's point and name filled in, the nearest landmark found. */
    private fun resolve(point: Point): Point {
        val place = point.placeId?.let { id -> directory.firstOrNull { it.id == id } }
        val lat = point.lat ?: place?.lat
        val lng = point.lng ?: place?.lng
        val near = if (lat != null && lng != null) closestPlace(lat, lng, NEAR_NAME_M)?.takeIf { it.id != place?.id } else null
        return Point(
            lat = lat,
            lng = lng,
            note = (point.note ?: point.address)?.trim()?.takeIf { it.isNotEmpty() },
            placeId = place?.id,
            placeName = place?.name,
            nearName = near?.name,
            nearDistanceM = near?.distanceM,
            name = point.name?.trim()?.takeIf { it.isNotEmpty() } ?: place?.name,
        )
    }

    fun createRide(user: User, body: CreateRideBody): RideJson = synchronized(lock) {
        rides.values.firstOrNull { it.userId == user.id && it.clientRequestId == body.clientRequestId }?.let { return json(it) }
        if (body.clientRequestId.isBlank()) badRequest("clientRequestId is missing.")
        val pickup = resolve(body.pickup)
        if (pickup.lat == null || pickup.lng == null) badRequest("Choose a pickup point.")
        val destination = resolve(body.destination)
        if (destination.lat == null && (destination.note ?: destination.name).orEmpty().length < 3) {
            badRequest("Choose a destination or describe it in at least 3 characters.")
        }
        if (destination.lat != null && destination.lng != null &&
            Geo.distanceM(pickup.lat, pickup.lng, destination.lat, destination.lng) < 50
        ) {
            badRequest("The destination is too close to the pickup.")
        }
        if (rides.values.any { it.userId == user.id && !it.finished }) {
            fail(HttpStatusCode.Conflict, "RIDE_ALREADY_ACTIVE", "You already have a ride in progress.")
        }
        val ride = Ride(nextId("r_"), user.id, body.clientRequestId, pickup, destination, Instant.now().toString(),
            "%04d".format(random.nextInt(10_000)))
        rides[ride.id] = ride
        ride.job = scope.launch {
            while (true) {
                val step = settings.riderStepMillis
                if (step <= 0) break
                delay(step)
                if (advance(ride.id) == null) break
            }
        }
        json(ride)
    }

    fun ride(user: User, rideId: String): RideJson = synchronized(lock) { json(ownRide(user, rideId)) }

    fun activeRide(user: User) = synchronized(lock) {
        ActiveRide(rides.values.lastOrNull { it.userId == user.id && !it.finished }?.let(::json))
    }

    fun cancel(user: User, rideId: String, reason: String): RideJson = synchronized(lock) {
        val ride = ownRide(user, rideId)
        if (reason !in CANCEL_REASONS) badRequest("Unknown cancel reason.")
        if (ride.status !in CANCELLABLE) {
            fail(HttpStatusCode.Conflict, "INVALID_RIDE_TRANSITION", "This ride can no longer be cancelled.")
        }
        ride.cancelledBy = "PASSENGER"
        moveTo(ride, "CANCELLED")
        json(ride)
    }

    /**
     * One step of the simulated rider; null when the ride (the user's latest unfinished one when
     * [rideId] is null) has no step left. Rating the finished ride is the passenger's step.
     */
    fun advance(rideId: String?): RideJson? = synchronized(lock) {
        val ride = (if (rideId == null) rides.values.lastOrNull { !it.finished } else rides[rideId]) ?: return null
        val pickup = ride.pickup
        val destination = ride.destination
        when (ride.status) {
            "REQUESTED" -> moveTo(ride, "SEARCHING")
            "SEARCHING" -> {
                val rider = riders.filter { !it.busy }
                    .map { it to Geo.distanceM(it.lat, it.lng, pickup.lat!!, pickup.lng!!) }
                    .filter { it.second <= SEARCH_M }
                    .minByOrNull { it.second }?.first
                if (rider == null) {
                    moveTo(ride, "NO_DRIVER_FOUND")
                } else {
                    rider.busy = true
                    ride.rider = rider
                    moveTo(ride, "DRIVER_ASSIGNED")
                }
            }
            "DRIVER_ASSIGNED" -> {
                ride.rider!!.moveHalfwayTo(pickup.lat!!, pickup.lng!!)
                moveTo(ride, "DRIVER_ARRIVING")
            }
            "DRIVER_ARRIVING" -> {
                ride.rider!!.moveHalfwayTo(pickup.lat!!, pickup.lng!!, all = true)
                moveTo(ride, "DRIVER_ARRIVED")
            }
            "DRIVER_ARRIVED" -> moveTo(ride, "PASSENGER_CONFIRMED")
            "PASSENGER_CONFIRMED" -> {
                if (destination.lat != null) ride.rider!!.moveHalfwayTo(destination.lat, destination.lng!!)
                moveTo(ride, "IN_PROGRESS")
            }
            "IN_PROGRESS" -> {
                if (destination.lat != null) ride.rider!!.moveHalfwayTo(destination.lat, destination.lng!!, all = true)
                moveTo(ride, "COMPLETED")
            }
            else -> return null
        }
        json(ride)
    }

    private fun Rider.moveHalfwayTo(toLat: Double, toLng: Double, all: Boolean = false) {
        val share = if (all) 1.0 else 0.5
        lat += (toLat - lat) * share
        lng += (toLng - lng) * share
    }

    private fun moveTo(ride: Ride, status: String) {
        ride.status = status
        if (ride.finished) {
            ride.rider?.busy = false
            if (status != "COMPLETED") ride.job?.cancel()
        }
        // The app's socket parser knows offer events only: the search opening a ride's offer, and
        // the offer closing with every later status as the reason.
        val event = buildJsonObject {
            put("type", if (status == "SEARCHING") "offer.new" else "offer.closed")
            put("rideId", ride.id)
            put("status", status)
            if (status == "SEARCHING") {
                val step = settings.riderStepMillis
                if (step > 0) put("expiresAt", Instant.ofEpochMilli(now() + step).toString())
            } else {
                put("reason", status)
            }
        }
        events.tryEmit(RideEvent(ride.userId, event.toString()))
    }

    private fun json(ride: Ride): RideJson {
        val p = ride.pickup
        val d = ride.destination
        val tripM = if (d.lat != null && d.lng != null) Geo.distanceM(p.lat!!, p.lng!!, d.lat, d.lng) else null
        val rider = ride.rider
        val eta = when {
            rider == null -> null
            ride.status in setOf("DRIVER_ASSIGNED", "DRIVER_ARRIVING") -> Geo.seconds(Geo.distanceM(rider.lat, rider.lng, p.lat!!, p.lng!!))
            ride.status in setOf("DRIVER_ARRIVED", "PASSENGER_CONFIRMED") -> 0
            ride.status == "IN_PROGRESS" && d.lat != null -> Geo.seconds(Geo.distanceM(rider.lat, rider.lng, d.lat, d.lng!!))
            else -> null
        }
        return RideJson(
            id = ride.id,
            status = ride.status,
            pickup = p,
            destination = d,
            estimatedDistanceM = tripM?.toInt(),
            estimatedDurationS = tripM?.let(Geo::seconds),
            riderEtaSeconds = eta,
            cancelledBy = ride.cancelledBy,
            rider = rider?.card(),
            tripPin = ride.tripPin,
            riderPhone = rider?.row?.phone,
            createdAt = ride.createdAt,
        )
    }

    fun estimate(pLat: Double, pLng: Double, dLat: Double, dLng: Double): Estimate = synchronized(lock) {
        val metres = Geo.distanceM(pLat, pLng, dLat, dLng)
        Estimate(
            distanceM = metres.toInt(),
            durationS = Geo.seconds(metres),
            encodedPolyline = Geo.polyline(pLat to pLng, dLat to dLng),
            source = "ESTIMATE",
        )
    }

    fun nearbyRiders(lat: Double, lng: Double): NearbyRiders = synchronized(lock) {
        val count = riders.count { !it.busy && Geo.distanceM(it.lat, it.lng, lat, lng) <= NEARBY_M }
        NearbyRiders(count.coerceAtMost(NEARBY_SHOWN), count > NEARBY_SHOWN, NEARBY_M / 1000.0)
    }

    fun rate(user: User, rideId: String, body: RatingBody) = synchronized(lock) {
        val ride = ownRide(user, rideId)
        if (body.rating !in 1..5) badRequest("Choose 1 to 5 stars.")
        if (body.tags.size > 5 || (body.comment?.length ?: 0) > 500) badRequest("Up to 5 tags and 500 characters.")
        if (ride.status == "RATED") fail(HttpStatusCode.Conflict, "ALREADY_RATED", "You already rated this trip.")
        if (ride.status != "COMPLETED") fail(HttpStatusCode.Conflict, "INVALID_RIDE_TRANSITION", "Only a completed trip can be rated.")
        ride.rider?.let {
            it.ratingSum += body.rating
            it.ratingCount++
        }
        ride.rating = body
        moveTo(ride, "RATED")
    }

    fun acknowledge(user: User, rideId: String, tripOk: Boolean) = synchronized(lock) {
        val ride = ownRide(user, rideId)
        if (ride.status != "COMPLETED" && ride.status != "RATED") {
            fail(HttpStatusCode.Conflict, "INVALID_RIDE_TRANSITION", "Only a finished trip can be acknowledged.")
        }
        if (ride.tripOk != null) fail(HttpStatusCode.Conflict, "ALREADY_ACKNOWLEDGED", "You already answered for this trip.")
        ride.tripOk = tripOk
    }

    fun tripOk(rideId: String) = synchronized(lock) { rides[rideId]?.tripOk }

    fun rating(rideId: String) = synchronized(lock) {
        rides[rideId]?.rating?.let { Triple(it.rating, it.tags, it.comment) }
    }

    /** The leg the ride is on: the rider to the pickup, then on to the destination. */
    fun directions(user: User, rideId: String): Directions = synchronized(lock) {
        val ride = ownRide(user, rideId)
        if (ride.finished) fail(HttpStatusCode.Conflict, "INVALID_RIDE_TRANSITION", "This ride has ended.")
        val rider = ride.rider
        val p = ride.pickup
        val d = ride.destination
        val toPickup = rider != null && ride.status in setOf("DRIVER_ASSIGNED", "DRIVER_ARRIVING")
        val from = when {
            toPickup || (rider != null && ride.status == "IN_PROGRESS") -> rider!!.lat to rider.lng
            else -> p.lat!! to p.lng!!
        }
        val to = if (toPickup) p.lat to p.lng else d.lat to d.lng
        if (to.first == null || to.second == null) {
            return Directions(ride.id, "TO_DESTINATION", "ESTIMATE", null, emptyList(), null, null,
                "The destination has no map point: the rider follows your description.")
        }
        val metres = Geo.distanceM(from.first, from.second, to.first!!, to.second!!)
        Directions(ride.id, if (toPickup) "TO_PICKUP" else "TO_DESTINATION", "ESTIMATE",
            Geo.polyline(from, to.first!! to to.second!!), emptyList(), metres.toInt(), Geo.seconds(metres), null)
    }

    // --- safety -------------------------------------------------------------------------------

    fun contacts(user: User): List<Contact> = synchronized(lock) { user.contacts.toList() }

    fun addContact(user: User, body: AddContactBody): List<Contact> = synchronized(lock) {
        val name = body.name.trim()
        if (name.isEmpty() || name.length > 64) badRequest("Enter the contact's name (up to 64 characters).")
        val phone = normalizePhone(body.phone) ?: fail(HttpStatusCode.BadRequest, "INVALID_PHONE", "Enter a valid phone number.")
        if (user.contacts.any { it.phone == phone }) fail(HttpStatusCode.Conflict, "CONTACT_EXISTS", "This number is already one of your contacts.")
        if (user.contacts.size >= MAX_CONTACTS) fail(HttpStatusCode.Conflict, "CONTACT_LIMIT", "You have the maximum of 3 contacts.")
        // The id is the phone: the app drops a removed contact by comparing its id with the phone.
        user.contacts += Contact(phone, name, phone)
        user.contacts.toList()
    }

    fun removeContact(user: User, phone: String) = synchronized(lock) {
        val e164 = normalizePhone(phone) ?: phone
        if (!user.contacts.removeAll { it.phone == e164 || it.id == phone }) {
            fail(HttpStatusCode.NotFound, "CONTACT_NOT_FOUND", "This contact was not found.")
        }
    }

    fun sos(user: User, rideId: String, body: SosBody): SosReply = synchronized(lock) {
        val ride = ownRide(user, rideId)
        if ((body.lat == null) != (body.lng == null)) badRequest("Send both lat and lng, or neither.")
        val eventId = nextId("sos_")
        sosEvents += eventId to body
        val contacts = user.contacts.toList()
        val where = if (body.lat != null) " with your location" else ""
        val message = if (contacts.isEmpty()) {
            "Alert for ride ${ride.id} recorded$where. You have no emergency contacts to tell."
        } else {
            "Alert for ride ${ride.id} sent$where to ${contacts.joinToString { it.name }}."
        }
        SosReply(eventId, settings.emergencyNumbers, contacts, message)
    }

    fun share(user: User, rideId: String, origin: String): ShareLink = synchronized(lock) {
        val ride = ownRide(user, rideId)
        if (ride.status !in ACTIVE) fail(HttpStatusCode.Conflict, "INVALID_RIDE_TRANSITION", "Only a ride in progress can be shared.")
        val token = secret("s_")
        val expiresAt = now() + SHARE_MS
        shares[token] = Share(ride.id, expiresAt)
        ShareLink("$origin/share/$token", Instant.ofEpochMilli(expiresAt).toString())
    }

    fun sharedTrip(token: String): SharedTrip = synchronized(lock) {
        val share = shares[token] ?: fail(HttpStatusCode.NotFound, "SHARE_NOT_FOUND", "This trip link is not known.")
        val ride = rides.getValue(share.rideId)
        if (now() >= share.expiresAt || ride.finished) fail(HttpStatusCode.Gone, "SHARE_EXPIRED", "This trip has ended or the link has expired.")
        SharedTrip(ride.id, ride.status, ride.rider?.card(), ride.destination, Instant.ofEpochMilli(share.expiresAt).toString())
    }

    fun report(user: User, body: ReportBody) = synchronized(lock) {
        if (body.category !in INCIDENT_TYPES) badRequest("Unknown incident type.")
        val text = body.description.trim()
        if (text.isEmpty() || text.length > 1000) badRequest("Describe what happened (up to 1000 characters).")
        body.rideId?.let { ownRide(user, it) }
        reports += user.id to body
    }

    fun sosAlerts() = synchronized(lock) { sosEvents.map { it.second.lat to it.second.lng } }

    fun reports() = synchronized(lock) { reports.map { it.second.category to it.second.description } }

    // --- push ---------------------------------------------------------------------------------

    fun registerPush(user: User, token: String?) = synchronized(lock) {
        if (token.isNullOrBlank() || token.length > 4096) badRequest("A push token is required.")
        user.pushTokens += token
    }

    /** Every user's registered push tokens. */
    fun pushTokens() = synchronized(lock) { users.values.flatMap { it.pushTokens } }

    /** Drops the given token, or all of the user's tokens when none is given. */
    fun unregisterPush(user: User, token: String?) = synchronized(lock) {
        if (token.isNullOrBlank()) user.pushTokens.clear() else user.pushTokens -= token
    }

    // --- helpers ------------------------------------------------------------------------------

    private fun checkPhone(phone: String): String =
        phone.trim().takeIf { E164.matches(it) } ?: fail(HttpStatusCode.BadRequest, "INVALID_PHONE", "Enter a valid phone number.")

    /** As the app does: spaces and dashes dropped, 00 to +, a leading 0 to the +260 dial code. */
    private fun normalizePhone(input: String): String? {
        val cleaned = input.trim().replace(" ", "").replace("-", "")
        val e164 = when {
            cleaned.startsWith("+") -> cleaned
            cleaned.startsWith("00") -> "+" + cleaned.substring(2)
            cleaned.startsWith("0") -> DIAL_CODE + cleaned.substring(1)
            cleaned.startsWith(DIAL_CODE.removePrefix("+")) && cleaned.length > 10 -> "+$cleaned"
            else -> DIAL_CODE + cleaned
        }
        return e164.takeIf { E164.matches(it) }
    }

    private companion object {
        val E164 = Regex("^\\+[1-9]\\d{7,14}$")
        const val DIAL_CODE = "+260"
        val FINISHED = setOf("COMPLETED", "RATED", "CANCELLED", "NO_DRIVER_FOUND")
        val ACTIVE = setOf("DRIVER_ASSIGNED", "DRIVER_ARRIVING", "DRIVER_ARRIVED", "PASSENGER_CONFIRMED", "IN_PROGRESS")
        val CANCELLABLE = setOf("REQUESTED", "SEARCHING", "DRIVER_ASSIGNED", "DRIVER_ARRIVING", "DRIVER_ARRIVED")
        val CANCEL_REASONS = setOf("CHANGED_MIND", "WAITED_TOO_LONG", "FOUND_OTHER_TRANSPORT", "RIDER_ASKED_TO_CANCEL", "OTHER")
        val INCIDENT_TYPES = setOf("ACCIDENT", "HARASSMENT", "THEFT", "UNSAFE_DRIVING", "OVERCHARGING", "OTHER")
        const val MAX_CONTACTS = 3
        const val NEAREST_M = 1_000
        const val NEAR_NAME_M = 500
        const val NEAR_YOU_M = 10_000
        const val SEARCH_M = 5_000.0
        const val NEARBY_M = 3_000.0
        const val NEARBY_SHOWN = 10
        const val SHARE_MS = 4 * 3_600_000L
    }
}
