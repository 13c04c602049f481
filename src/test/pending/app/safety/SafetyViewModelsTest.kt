package app.safety

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.SignedInTest
import app.location.RekeyableWriterHolder
import app.passenger.remote.ContactsRepository
import app.passenger.remote.RideRemoteDataSource
import auth.GeoLocation
import auth.GeoPoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J17-J19 rules through the safety view models against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SafetyViewModelsTest : SignedInTest() {
    private val contacts = ContactsRepository(api)

    @Test
    fun contactListFollowsTheServerAndStopsAtThree() {
        val vm = SafetyViewModel(contacts)
        waitFor("contacts loaded") { !vm.state.value.loading }
        fun add(name: String, phone: String) {
            vm.addContact(name, phone)
            waitFor("$name saved") { !vm.state.value.saving }
        }
        add("Ana", "+260971111111")
        add("Bo", "+260972222222")
        add(" ", "+260973333333")
        assertEquals(2, vm.state.value.contacts.size)
        vm.removeContact(vm.state.value.contacts.first { it.name == "Ana" })
        waitFor("Ana removed") { !vm.state.value.saving }
        assertEquals(runBlocking { contacts.fetchContacts() }, vm.state.value.contacts)
        add("Cy", "+260973333333")
        add("Di", "+260974444444")
        assertNull(vm.state.value.error)
        add("Ed", "+260975555555")
        assertEquals("You have the maximum of 3 contacts.", vm.state.value.error)
        assertEquals(listOf("Bo", "Cy", "Di"), vm.state.value.contacts.map { it.name })
    }

    @Test
    fun sosGoesWithoutLocationPermissionAndOnlyARideInProgressIsShared() {
        val ride = runBlocking {
            RideRemoteDataSource(api).requestRide("req-sos", GeoLocation(GeoPoint(-13.4588, 28.5412)), GeoLocation(GeoPoint(-13.4530, 28.5352)))
        }
        val vm = TripSafetyViewModel(
            SavedStateHandle(mapOf("rideId" to ride.id)), contacts, RekeyableWriterHolder(ApplicationProvider.getApplicationContext(), 0),
        )
        vm.share()
        waitFor("share answered") { !vm.state.value.sharing }
        assertEquals("Only a ride in progress can be shared.", vm.state.value.shareError)
        vm.sendSos()
        waitFor("SOS answered") { !vm.state.value.sendingSos }
        assertNull(vm.state.value.sosError)
        assertFalse(vm.state.value.sos!!.emergencyNumbers.isEmpty())
    }
}
