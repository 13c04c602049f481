package app.passenger.remote

import app.jalvefen.auth.AuthRepository
import app.model.EmergencyContact
import app.model.ShareLink
import app.model.SosResult
import app.network.HttpMethod
import remote.dto.AddContactDto
import remote.dto.EmergencyContactDto
import remote.dto.ShareLinkDto
import remote.dto.SosDto
import remote.dto.SosResponseDto
import java.net.URLEncoder

/**
 * The passenger's safety calls: emergency contacts, SOS alerts and live trip links. [api] is the
 * authenticated client, which the contact removal and incident reports use directly.
 */
class ContactsRepository(val api: AuthRepository) {

    suspend fun fetchContacts(): List<EmergencyContact> =
        api.get("/api/v1/safety/contacts").converter().decode<List<EmergencyContactDto>>().map { it.toContact() }

    /** Adds a contact; the server answers with the whole new list. */
    suspend fun addContact(name: String, phone: String): List<EmergencyContact> =
        api.requestWithRetry(HttpMethod.POST, "/api/v1/safety/contacts", AddContactDto(name, phone), true)
            .converter().decode<List<EmergencyContactDto>>().map { it.toContact() }

    /** Alerts the safety team; lat and lng are both set or both null. */
    suspend fun sendSos(rideId: String, lat: Double?, lng: Double?): SosResult {
        val dto = api.requestWithRetry(HttpMethod.POST, "/api/v1/rides/${rideId.encoded()}/sos", SosDto(lat, lng), true)
            .converter().decode<SosResponseDto>()
        return SosResult(dto.emergencyNumbers, dto.contacts.mapTo(ArrayList()) { it.toContact() }, dto.message)
    }

    /** A link others can follow the ride with while it is in progress. */
    suspend fun shareLink(rideId: String): ShareLink {
        val dto = api.requestWithRetry(HttpMethod.POST, "/api/v1/rides/${rideId.encoded()}/share", null, true)
            .converter().decode<ShareLinkDto>()
        return ShareLink(dto.url, dto.expiresAt)
    }

    private fun EmergencyContactDto.toContact() = EmergencyContact(id, name, phone)

    private fun String.encoded() = URLEncoder.encode(this, Charsets.UTF_8.name())
}
