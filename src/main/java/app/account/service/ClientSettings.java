/*
 * Read-only bundle of the account, requested scopes, package and class name and sign-in options
 * that a service client is configured from. Builder holds the mutable inputs, and build() fills
 * every other constructor argument with a fixed default.
 */
package app.account.service;

import android.accounts.Account;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.api.result.Api;
import signin.api.client.SignInOptions;

public final class ClientSettings {

    public final Account account;

    public final Set<Scope> scopes;
    public final Map<Api<?>, ApiOptions> apiOptions;
    public final String packageName;
    public final String className;
    public final SignInOptions extraOptions;
    public final Set<Scope> impliedScopes;
    public Integer flags;

    public ClientSettings(
            Account account, @NonNull Set<Scope> scopes, @NonNull Map<Api<?>, ApiOptions> optionsMap,
            int featureFlags, View view, @NonNull String packageName, @NonNull String className, SignInOptions extraOptions) {
        this.account = account;
        // A null scope set becomes the empty set. Otherwise the caller's set is wrapped read-only,
        // so later changes to that set still show through here.
        this.scopes = scopes == null ? Collections.emptySet() : Collections.unmodifiableSet(scopes);
        // The optionsMap argument is not stored; apiOptions is always the empty map.
        this.apiOptions = Collections.emptyMap();
        this.packageName = packageName;
        this.className = className;
        this.extraOptions = extraOptions;
        // apiOptions is already empty here, so the loop below does not run and impliedScopes holds
        // the same scopes as scopes: {A, B} gives {A, B}.
        Set<Scope> implied = new HashSet<>(this.scopes);
        Iterator<ApiOptions> iter = apiOptions.values().iterator();
        while (iter.hasNext()) {
            ApiOptions optional = iter.next();
            Objects.requireNonNull(optional);
            implied.addAll(null);
        }
        impliedScopes = Collections.unmodifiableSet(implied);
    }

    public static final class Builder {
        public Account account;
        public ArraySet<Scope> scopes;
        public String packageName;
        public String className;


        /**
         * Build the instance of {@link ClientSettings}
         */
        @NonNull
        public ClientSettings build() {
            // Passes null apiOptions, zero feature flags, no view and the shared
            // SignInOptions.INSTANCE. A null scopes field yields empty scope sets.
            return new ClientSettings(
                    account, scopes, /*apiOptions*/ null, /*featureFlags*/ 0, null, packageName, className, SignInOptions.INSTANCE);
        }
    }
}
