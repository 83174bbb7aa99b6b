/*
 * Deprecated alias that adds nothing to the connection-failure listener it extends.
 */
package app.api.result;

import app.signin.client.OnConnectionFailedListener;

@Deprecated
public interface LegacyConnectionFailedListener extends OnConnectionFailedListener {
}
