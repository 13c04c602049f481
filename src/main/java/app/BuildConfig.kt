/*
 * Exposes the backend base URL as a computed property, so a system property set later takes effect
 * on the next read.
 */
package app

/**
 * Build settings of the app. The backend's base URL is read from the system property
 * api.base.url on every use (the start command and the tests point it at the stand-in server);
 * without it the app talks to 127.0.0.1:8080.
 */
object BuildConfig {
    val API_BASE_URL: String
        get() = System.getProperty("api.base.url", "http://127.0.0.1:8080")
}
