/*
 * Memoizes an integer code for each minimum APK version, and asks the CodeResolver only when
 * neither an exact entry nor a zero stored under a higher version answers the request.
 */
package app.account.service;

import android.content.Context;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import java.util.Objects;

import lib.play.services.core.common.CodeResolver;
import app.api.result.Api.ApiClient;

public final class ResultCodeCache {
    /**
     * Maps minimum APK version to its code, with -1 as the not-found marker, so a stored -1 is
     * resolved again on every call.
     */
    public final SparseIntArray cache = new SparseIntArray();
    public CodeResolver resolver;

    public ResultCodeCache(@NonNull CodeResolver resolver) {
        Objects.requireNonNull(resolver, "null reference");
        this.resolver = resolver;
    }

    public final int resolveCode(@NonNull Context context, @NonNull ApiClient client) {
        Objects.requireNonNull(context, "null reference");
        Objects.requireNonNull(client, "null reference");
        // Clients that need no sign-in get 0 without touching the cache.
        if (!client.requiresSignIn()) {
            return 0;
        }
        int minVersion = client.getMinApkVersion();
        int result = this.cache.get(minVersion, -1);
        if (result != -1) {
            return result;
        }
        // A cached 0 for any higher version also answers this one.
        int i = 0;
        while (true) {
            if (i < this.cache.size()) {
                int marker = this.cache.keyAt(i);
                // Example: with only {10: 0} cached, a request for 8 reaches key 10, which is
                // above 8 and holds 0, so 0 is returned and also stored for 8.
                if (marker <= minVersion || this.cache.get(marker) != 0) {
                    i++;
                } else {
                    result = 0;
                    break;
                }
            } else {
                result = -1;
                break;
            }
        }
        if (result == -1) {
            result = this.resolver.resolve(context, minVersion);
        }
        this.cache.put(minVersion, result);
        return result;
    }
}
