/*
 * Holds an OnConnectionFailedListener as a BaseClient.ResultCallback and adds no behaviour of its
 * own.
 */
package app.account.service;

import app.signin.client.OnConnectionFailedListener;

public final class CallbackWrapper implements BaseClient.ResultCallback {
    public final OnConnectionFailedListener delegate;

    public CallbackWrapper(OnConnectionFailedListener delegate) {
        this.delegate = delegate;
    }
}
