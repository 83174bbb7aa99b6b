/*
 * Marks a deprecated form of ConnectionCallbacks kept for legacy builders.
 */
package app.api.result;

import app.signin.client.ConnectionCallbacks;

@Deprecated
public interface LegacyApiOptions extends ConnectionCallbacks {
}
