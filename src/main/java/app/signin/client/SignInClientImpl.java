/*
 * Connects a sign-in service client to a sign-in handler. When the service connects, it builds a
 * sign-in request for the configured account and sends it as binder transaction 12, passing this
 * object as the callback binder. If there is no configured account, it uses a placeholder account
 * and sends the saved default sign-in account along with it. If the transaction throws a
 * RemoteException, a failure response is posted to the handler instead. Connection failures go to
 * the client listener, and a suspension ends the service connection.
 */
package app.signin.client;

import shaded.play.android.services.auth.account.signin.storage.AccountStorage;
import shaded.play.android.services.common.api.ConnectionCallbacks;
import shaded.play.android.services.common.api.ConnectionFailedListener;
import app.api.result.ClientBuilder;
import shaded.play.android.services.common.base.BaseClient;
import app.account.service.ClientSettings;
import shaded.play.android.services.ipc.base.BaseProxy;
import shaded.play.android.services.ipc.base.ParcelHelper;
import shaded.play.android.services.signin.SignInApiClient;
import shaded.play.android.services.signin.SignInDefaults;
import signin.api.client.SignInOptions;
import shaded.play.android.services.signin.impl.SignInCallbacksBase;
import shaded.play.android.services.signin.impl.SignInGmsClient;
import signin.api.client.internal.SignInServiceProxy;
import shaded.support.core.util.checks.Checks;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;

import java.util.Objects;
import java.util.Set;

public final class SignInClientImpl extends SignInCallbacksBase implements ConnectionCallbacks, ConnectionFailedListener {
    /**
     * Every instance takes this shared builder in its constructor, so clientBuilder always equals
     * it.
     */
    public static final ClientBuilder<? extends SignInApiClient, SignInOptions> defaultClientBuilder = SignInDefaults.CLIENT_BUILDER;
    public final Context context;
    public final Handler handler;
    public final ClientSettings clientSettings;
    public final Set<Scope> scopes;
    public final ClientBuilder<? extends SignInApiClient, SignInOptions> clientBuilder;
    /**
     * The constructor does not set this. onConnected and onConnectionSuspended dereference it, so
     * it must be assigned before either callback runs.
     */
    public SignInApiClient signInService;
    /**
     * onConnectionFailed casts this to SignInConnectionHandler, so it must be set to an object of
     * that type before failures arrive.
     */
    public SignInListener client;

    @WorkerThread
    public SignInClientImpl(Context context, Handler handler, @NonNull ClientSettings clientSettings) {
        this.context = context;
        this.handler = handler;
        // Runs before requiredScopes is read, so null settings fail here with a clear message
        // rather than a bare NullPointerException.
        Checks.checkNotNull(clientSettings, "ClientSettings must not be null");
        this.clientSettings = clientSettings;
        this.scopes = clientSettings.requiredScopes;
        this.clientBuilder = defaultClientBuilder;
    }

    /**
     * Hands a failed connection to the sign-in handler.
     *
     * @param connectionResult a description of the failure.
     */
    @Override
    @WorkerThread
    public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        ((SignInConnectionHandler) this.client).handleSignInFailure(connectionResult);
    }

    @Override
    @WorkerThread
    public final void onConnected(@Nullable Bundle bundle) {
        // The cast requires a SignInGmsClient. The null check stops here if signInService was
        // never assigned.
        SignInGmsClient signInClient = (SignInGmsClient) this.signInService;
        Objects.requireNonNull(signInClient);
        Checks.checkNotNull(this, "Expecting a valid ISignInCallbacks");
        try {
            Account account = signInClient.settings.account;
            // With no configured account, a placeholder of type com.google is used, and the name
            // check below then matches it.
            if (account == null) {
                account = new Account("<<default account>>", "com.google");
            }
            // The saved account is only looked up for the default placeholder account
            GoogleSignInAccount signInAccount = "<<default account>>".equals(account.name)
                    ? AccountStorage.getInstance(signInClient.context).getSavedDefaultAccount()
                    : null;
            Integer sessionId = signInClient.sessionId;
            // Fails here with a message if there is no session id, instead of failing later when
            // the value is unboxed.
            Objects.requireNonNull(sessionId, "null reference");
            int sessionIdValue = sessionId;
            zat accountRequest = new zat(account, sessionIdValue, signInAccount);
            BaseProxy service = (SignInServiceProxy) signInClient.getService();
            // Wraps the account request with the leading value 1 before it is written into the
            // request parcel.
            zai signInRequest = new zai(1, accountRequest);
            Parcel data = service.obtainData();
            ParcelHelper.writeParcelable(data, signInRequest);
            // This object receives the result as callback binder
            data.writeStrongBinder(this);
            Parcel reply = Parcel.obtain();
            // Both parcels are recycled in the finally block even when transact or readException
            // throws, so they are released before the catch block runs.
            try {
                service.remote.transact(12, data, reply, 0);
                // Rethrows any exception the service wrote into the reply. Only a RemoteException
                // reaches the catch below; any other exception propagates to the caller.
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (RemoteException e) {
            Log.w("SignInClientImpl", "Remote service probably died when signIn is called");
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // Builds a failed result with code 8 and no resolution, wraps it in a response,
                // and posts it through the handler rather than delivering it on this thread.
                ConnectionResult result = new ConnectionResult(8, null);
                zak signInResponse = new zak(1, result, null);
                this.handler.post(new SignInResultRunnable(this, signInResponse));
            } catch (RemoteException callbackException) {
                Log.wtf("SignInClientImpl",
                        "ISignInCallbacks#onSignInComplete should be executed from the same process, unexpected RemoteException.",
                        e);
            }
        }
    }

    /**
     * Ends the sign-in client's connection when this connection is suspended.
     *
     * @param cause The reason the connection was suspended.
     */
    @Override
    @WorkerThread
    public final void onConnectionSuspended(int cause) {
        ((BaseClient) this.signInService).endConnection();
    }
}
