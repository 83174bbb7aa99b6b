/*
 * Client that also serves as a service connection and answers each capability query with a fixed,
 * empty value: no sign-in, no account, minimum version 0, no service action, no scopes and no
 * features. Requests for account access and for connection listeners are accepted and ignored.
 */
package app.signin.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

import app.account.service.AccountAccessor;
import app.account.service.ConnectionClient;
import app.api.result.Api;

public final class StubServiceClient implements Api.ApiClient, ServiceConnection {
    @Override
    @WorkerThread
    public final void disconnect(@NonNull String reason) {
        Thread.currentThread();
        throw null;
    }

    @Override
    @NonNull
    public final String getPackageName() {
        throw null;
    }

    @Override
    @WorkerThread
    public final void connect(@NonNull ConnectionClient.ConnectionRequest connectionRequest) {
        Thread.currentThread();
        throw null;
    }

    /**
     * The listener is neither stored nor called, so it receives no connection events from this
     * client.
     */
    @Override
    public final void connectWithListener(@NonNull ConnectionClient.ConnectionListener connectionListener) {
    }

    @Override
    @WorkerThread
    public final boolean isConnecting() {
        Thread.currentThread();
        throw null;
    }

    @Override
    @WorkerThread
    public final boolean isConnected() {
        Thread.currentThread();
        throw null;
    }

    /**
     * Constant false; together with providesAccount also returning false, no account is tied to
     * this client.
     */
    @Override
    public final boolean requiresSignIn() {
        return false;
    }

    @Override
    public final void onServiceConnected(@NonNull ComponentName componentName, @NonNull IBinder iBinder) {
        throw null;
    }

    @Override
    public final void onServiceDisconnected(@NonNull ComponentName componentName) {
        throw null;
    }

    @Override
    public final int getMinApkVersion() {
        return 0;
    }

    @Override
    @Nullable
    public final String getServiceAction() {
        // Returns null instead of an action string, which the Nullable annotation permits.
        return null;
    }

    @Override
    @NonNull
    public final Set<Scope> getScopes() {
        // This is the shared immutable empty set, so any caller that tries to add scopes gets
        // UnsupportedOperationException.
        return Collections.emptySet();
    }

    @Override
    public final boolean providesAccount() {
        return false;
    }

    /**
     * Both arguments may be null, and neither is read.
     */
    @Override
    public final void requestAccess(@Nullable AccountAccessor accountAccessor, @Nullable Set<Scope> scopes) {
    }

    @Override
    @NonNull
    public final Feature[] getFeatures() {
        // Never returns null: an empty array, allocated anew on each call, stands for no features.
        return new Feature[0];
    }
}
