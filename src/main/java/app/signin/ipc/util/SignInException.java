/*
 * Unchecked exception carrying only a message.
 */
package app.signin.ipc.util;

public final class SignInException extends RuntimeException {
    public SignInException(String message) {
        super(message);
    }
}
