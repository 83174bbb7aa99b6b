/*
 * Base client for a binder service that takes its account and scopes from ClientSettings and sets
 * up its connection machinery in the constructor. The constructor hands the superclass a shared
 * supervisor, the ApiAvailability singleton and wrapped callbacks. It then keeps the settings'
 * implied scopes as the client's scope set.
 */
package app.account.service;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import app.account.ApiAvailability;
import app.api.result.Api;
import app.signin.client.ConnectionCallbacks;
import app.signin.client.OnConnectionFailedListener;

public abstract class ServiceClient<T extends IInterface> extends ConnectionClient<T>
        implements Api.ApiClient {

    @Nullable
    public final Account account;
    public final Set<Scope> scopes;

    public ServiceClient(@NonNull Context context,
                            @NonNull Looper looper,
                            int identifier,
                            @NonNull ClientSettings clientSettings,
                            @NonNull ConnectionCallbacks connectionCallbacks,
                            @NonNull OnConnectionFailedListener connectionFailedListener) {
        // Null callbacks or a null listener fail here with a NullPointerException whose message is
        // "null reference", before any field of this class is set.
        super(context,
                looper,
                obtainSupervisor(context),
                ApiAvailability.INSTANCE,
                identifier,
                new TelemetryClientHolder(Objects.requireNonNull(connectionCallbacks, "null reference")),
                new CallbackWrapper(Objects.requireNonNull(connectionFailedListener, "null reference")),
                clientSettings.className);
        account = clientSettings.account;
        Set<Scope> validScopes = clientSettings.impliedScopes;
        for (Scope scope: validScopes) {
            if (!validScopes.contains(scope)) {
                throw new IllegalStateException(
                        "Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        // getRequestedScopes returns this set as is. getScopes returns it only when
        // requiresSignIn() is true and returns the empty set otherwise.
        this.scopes = validScopes;
    }

    /**
     * Lazily creates the shared supervisor and returns it.
     */
    @NonNull
    private static GmsClientSupervisorImpl obtainSupervisor(@NonNull Context context) {
        // Holding the shared lock means concurrent first calls create just one supervisor. Later
        // calls reuse it, whatever context they pass.
        synchronized (GmsClientSupervisor.lock) {
            if (GmsClientSupervisor.instance == null) {
                // The application context and main looper are used so the shared instance does not
                // hold on to a caller's own, possibly shorter-lived, context.
                GmsClientSupervisor.instance = new GmsClientSupervisorImpl(context.getApplicationContext(),
                        context.getMainLooper());
            }
        }
        return GmsClientSupervisor.instance;
    }

    @NonNull
    @Override
    public Set<Scope> getScopes() {
        return requiresSignIn() ? scopes : Collections.emptySet();
    }

    @Nullable
    @Override
    public final Account getAccount() {
        return account;
    }


    @NonNull
    @Override
    public final Set<Scope> getRequestedScopes() {
        return scopes;
    }

    @Nullable
    @Override
    public final Executor getBindingExecutor() {
        // This method is final and always returns null, so subclasses cannot supply a binding
        // executor.
        return null;
    }
}
