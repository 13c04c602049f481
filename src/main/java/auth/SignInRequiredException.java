/*
 * Authentication failure whose message text comes from the caller.
 */
package auth;

public final class SignInRequiredException extends AuthException {
    public SignInRequiredException(String message) {
        super(message);
    }
}
