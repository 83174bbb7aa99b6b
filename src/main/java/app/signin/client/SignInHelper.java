/*
 * Final class that declares no fields, constructors or methods.
 */
package app.signin.client;

public final class SignInHelper {
}
