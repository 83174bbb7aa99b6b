/*
 * Final subclass of ErrorDialogCallback that declares no members of its own.
 */
package app.signin.client;

public final class SignInErrorDialog extends ErrorDialogCallback {
}
