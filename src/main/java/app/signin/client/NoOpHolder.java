/*
 * Empty final class; RemoveListenerTask casts values from the manager's clients map to it.
 */
package app.signin.client;

public final class NoOpHolder {
}
