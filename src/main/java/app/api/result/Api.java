/*
 * Describes an API as a name plus a ClientBuilder that creates ApiClient connections for a given
 * options type. The constructor requires a non-null builder and ClientKey, and the shared generic
 * parameter makes both agree on the client type. Concrete builders must override the six-argument
 * buildClient taking ConnectionCallbacks, because the default throws. The deprecated legacy
 * overload casts its listeners and forwards to that override. ApiClient sets out the connect and
 * disconnect lifecycle, sign-in and account access, and the scopes and features a client reports.
 */
package app.api.result;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

import app.support.core.util.common.ParcelHelper;
import app.account.service.AccountAccessor;
import app.account.service.ClientSettings;
import app.account.service.ConnectionClient;
import app.signin.client.ConnectionCallbacks;
import app.signin.client.OnConnectionFailedListener;

public final class Api<O extends Api.ApiOptions> {

    public final String name;
    public final ClientBuilder<?, O> clientBuilder;

    /**
     * Marker types for client options: AccountOptions must always supply an Account, while
     * GoogleOptions may return a null sign-in account.
     */
    public interface ApiOptions {
        public interface AccountOptions extends ApiOptions {
            @NonNull
            Account getAccount();
        }
        public interface GoogleOptions extends ApiOptions {
            @Nullable
            GoogleSignInAccount getGoogleSignInAccount();
        }
    }

    public static abstract class ClientBuilder<T extends ApiClient, O> extends ApiBuilderBase<T, O> {

        /**
         * Calling this without overriding it throws UnsupportedOperationException, and the legacy
         * overload ends up here too.
         */
        @NonNull
        public T buildClient(@NonNull Context context, @NonNull Looper looper, @NonNull ClientSettings clientSettings, @NonNull O options, @NonNull ConnectionCallbacks callbacks, @NonNull OnConnectionFailedListener onConnectionFailedListener) {
            throw new UnsupportedOperationException("buildClient must be implemented");
        }

        @Deprecated
        @NonNull
        public T buildClient(@NonNull Context context, @NonNull Looper looper, @NonNull ClientSettings clientSettings, @NonNull O options, @NonNull LegacyApiOptions legacyApiOptions, @NonNull LegacyConnectionFailedListener legacyConnectionFailedListener) {
            // Casts select the non-deprecated overload
            return buildClient(context, looper, clientSettings, options, (ConnectionCallbacks) legacyApiOptions, (OnConnectionFailedListener) legacyConnectionFailedListener);
        }
    }

    /**
     * Empty type token whose only content is the client type parameter; ClientKey narrows it to
     * ApiClient.
     */
    public static class ClientKeyBase<C extends Client> {

    }

    public static final class ClientKey<C extends ApiClient> extends ClientKeyBase<C> {

    }

    public interface Client {
    }

    /**
     * The interface declares both isConnected and isConnecting, so an implementation can report a
     * connection that is still in progress.
     */
    public interface ApiClient extends Client {
        void disconnect(@NonNull String reason);
        @NonNull
        String getPackageName();
        void connect(@NonNull ConnectionClient.ConnectionListener connectionListener);
        void connectWithListener(@NonNull ConnectionClient.StatusListener statusListener);
        boolean requiresSignIn();
        int getMinApkVersion();
        @Nullable
        String getServiceAction();
        boolean providesAccount();
        void requestAccess(@Nullable AccountAccessor accountAccessor, @Nullable Set<Scope> set);
        boolean isConnected();
        boolean isConnecting();
        @NonNull
        Set<Scope> getScopes();
        @NonNull
        Feature[] getFeatures();
    }

    public abstract static class ApiBuilderBase<T extends Client, O> {

    }

    /**
     * Because C is shared by clientBuilder and clientKey, passing a key for a different client
     * type fails to compile.
     */
    public <C extends ApiClient> Api(@NonNull String name, @NonNull ClientBuilder<C, O> clientBuilder, @NonNull ClientKey<C> clientKey) {
        ParcelHelper.checkNotNull(clientBuilder, "Cannot construct an Api with a null ClientBuilder");
        ParcelHelper.checkNotNull(clientKey, "Cannot construct an Api with a null ClientKey");
        this.name = name;
        this.clientBuilder = clientBuilder;
    }
}
