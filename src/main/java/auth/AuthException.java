/*
 * Abstract checked exception whose subclasses each supply the message text.
 */
package auth;

public abstract class AuthException extends Exception {
    public AuthException(String message) {
        super(message);
    }

}
