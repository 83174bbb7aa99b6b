/*
 * Wraps a ConnectionCallbacks in a public final field so it can be passed where
 * ConnectionClient.BaseConnectionCallbacks is expected.
 */
package app.account.service;

import app.signin.client.ConnectionCallbacks;

public final class TelemetryClientHolder implements ConnectionClient.BaseConnectionCallbacks {
    public final ConnectionCallbacks client;

    public TelemetryClientHolder(ConnectionCallbacks connectionCallbacks) {
        this.client = connectionCallbacks;
    }
}
