package push

import java.util.UUID

/**
 * Stand-in for the device's push registration token, which a phone gets from its push service
 * (Firebase Cloud Messaging); there is none here. One random token for the life of the process.
 */
object DevicePushToken {
    val token: String = "device-" + UUID.randomUUID()
}
