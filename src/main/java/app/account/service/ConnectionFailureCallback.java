/*
 * Result holder that forwards connection outcomes to the client's result callbacks. A failure
 * passes the given ConnectionResult straight through, and a success check reports RESULT_SUCCESS
 * and always answers true.
 */
package app.account.service;

import androidx.annotation.BinderThread;

import com.google.android.gms.common.ConnectionResult;

import java.util.Objects;

public final class ConnectionFailureCallback extends ConnectionResultHolder {
    public final ConnectionClient client;

    @BinderThread
    public ConnectionFailureCallback(ConnectionClient resultCatcher, int errorCode) {
        super(resultCatcher, errorCode, null);
        // Kept here as well as in the parent so the overrides can reach the client's
        // resultCallbacks directly.
        this.client = resultCatcher;
    }

    @Override
    public final void onFailure(ConnectionResult connectionResult) {
        Objects.requireNonNull(client);
        client.resultCallbacks.onConnectionResult(connectionResult);
        Objects.requireNonNull(client);
        System.currentTimeMillis();
    }

    @Override
    public final boolean isSuccess() {
        // Each call to isSuccess notifies the callbacks again, so callers should call it once per
        // outcome.
        client.resultCallbacks.onConnectionResult(ConnectionResult.RESULT_SUCCESS);
        return true;
    }
}
