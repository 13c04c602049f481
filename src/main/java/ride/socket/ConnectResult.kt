package ride.socket

/** How one socket session ended. */
enum class ConnectResult {
    /** The server refused the access token (close code 4001 or an HTTP 401 handshake). */
    TokenExpired,

    /** The session was open (welcome received) and then closed. */
    ClosedAfterUse,

    /** The session never opened. */
    Failed,
}
