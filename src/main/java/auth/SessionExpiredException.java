/*
 * Authentication failure with a fixed message asking the user to sign in again.
 */
package auth;

public final class SessionExpiredException extends AuthException {
    public SessionExpiredException() {
        super("Your session has ended. Please sign in again.");
    }
}
