/*
 * Immutable pair of a link URL and its expiry string.
 */
package app.model

data class ShareLink(val url: String, val expiresAt: String)
