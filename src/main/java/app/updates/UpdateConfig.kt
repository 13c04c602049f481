package app.updates

import auth.otp.UserRole

/** Where the update check asks and where a downloaded update is kept. */
class UpdateConfig(
    val checkPath: String = "/api/v1/app/update",
    val platform: String = "android",
    val role: UserRole = UserRole.PASSENGER,
    /** Folder under the app's cache folder; shared with the installer by the FileProvider of res/xml/update_paths.xml. */
    val directory: String = "updates",
)
