/*
 * Identifies a client connection by its API, options and tag, so that it can key maps such as the
 * hub's client map.
 */
package app.signin.client;

import androidx.annotation.Nullable;

import java.util.Arrays;

import app.api.result.Api;
import app.util.ParcelHelper;

public final class ApiKey<O extends Api.ApiOptions> {
    public final Api<O> api;
    @Nullable
    public final O options;
    @Nullable
    public final String tag;

    public final int hash;

    public ApiKey(Api<O> api, @Nullable O options, @Nullable String tag) {
        this.api = api;
        this.options = options;
        this.tag = tag;
        // The hash is computed once from the three final parts that equals compares, so equal keys
        // always hash alike and hashCode never recomputes.
        this.hash = Arrays.hashCode(new Object[]{api, options, tag});
    }

    @Override
    public final boolean equals(@Nullable Object object) {
        if (object == null) {
            return false;
        } else if (object == this) {
            return true;
        }

        // An object of any other type, including null, is never equal; a raw ApiKey cast is enough
        // because only the three parts are compared.
        if (!(object instanceof ApiKey)) {
            return false;
        } else {
            ApiKey other = (ApiKey) object;
            return ParcelHelper.equal(api, other.api) && ParcelHelper.equal(options, other.options)
                    && ParcelHelper.equal(tag, other.tag);
        }
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
