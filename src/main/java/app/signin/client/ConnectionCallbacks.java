/*
 * Connection callback contract, plus a nested per-API Connection that ties a session client to the
 * hub under its ApiKey. A failure reported on the connect path is posted to the hub's handler
 * instead of being handled inline. handleSignInFailure looks up the hub's entry for this key,
 * disconnects that entry's client with a descriptive reason and forwards the result to the entry's
 * failure handling.
 */
package app.signin.client;

import android.os.Bundle;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import lib.common.ParcelHelper;
import app.account.service.AccountAccessor;
import app.account.service.ConnectionClient;
import app.api.result.Api;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import java.util.Set;

public interface ConnectionCallbacks {
    void onConnected(@Nullable Bundle bundle);

    void onConnectionSuspended(int cause);

    /**
     * The per-API connection that shares this name (from ConnectionCallbacks.2.java): it posts
     * connection failures to the hub and reports failed sign-ins to the registered listener.
     */
    final class Connection implements ConnectionClient.OnConnectionFailedListener, WorkerCallback {
        public final ApiKey<?> apiKey;
        public final Api.ApiClient sessionClient;
        @Nullable
        public AccountAccessor signInClient;
        @Nullable
        public Set<Scope> scopes;
        public boolean signingIn;
        public final ApiManager hub;

        /**
         * Sign-in state starts empty: no sign-in client, no scopes and not signing in.
         */
        public Connection(ApiManager hub, Api.ApiClient sessionClient, ApiKey apiKey) {
            this.hub = hub;
            this.signInClient = null;
            this.scopes = null;
            this.signingIn = false;
            this.sessionClient = sessionClient;
            this.apiKey = apiKey;
        }

        @Override
        public final void onConnectionFailed(@NonNull ConnectionResult result) {
            // Posting moves the failure onto the hub's handler as a Runnable that carries this
            // connection and the result, so the caller's thread does no work.
            hub.handler.post(
                    new ClearSelectionClickListener(
                            this,
                            result));
        }

        @WorkerThread
        public final void handleSignInFailure(ConnectionResult result) {
            SelectedItemClickListener selectedItemClickListener =
                    hub.clients.get(apiKey);
            // If the hub has no entry for this key, the failure is dropped and nothing is
            // disconnected.
            if (selectedItemClickListener != null) {
                ParcelHelper.checkNotNull(selectedItemClickListener.holder.client);
                // The reason names the client's fully qualified class name and the failing result,
                // which makes the disconnect traceable to this sign-in failure.
                selectedItemClickListener.client.disconnect(
                        "onSignInFailed for " + selectedItemClickListener.client.getClass().getName() + " with " + result);
                // The disconnect happens before the failure is forwarded, so the entry handles the
                // result with its client already torn down.
                selectedItemClickListener.handleFailure(result,
                        null
                );
            }
        }
    }
}
