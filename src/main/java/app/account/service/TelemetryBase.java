/*
 * Api options carrying one nullable string, compared by value. equals compares value through
 * ParcelHelper.equal, and hashCode hashes it as a one-element array.
 */
package app.account.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

import app.api.result.Api;
import thirdparty.support.base.common.util.ParcelHelper;

public class TelemetryBase implements Api.ApiOptions {

    @NonNull
    public static final TelemetryBase EMPTY = new TelemetryBase(null);

    @Nullable
    public final String value;

    public TelemetryBase(@Nullable String str) {
        value = str;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TelemetryBase)) {
            return false;
        }
        TelemetryBase telemetryBase = (TelemetryBase) obj;
        return ParcelHelper.equal(value, telemetryBase.value);
    }

    @Override
    public final int hashCode() {
        // Example: a null value hashes to 31, because Arrays.hashCode gives 31 × 1 + 0 for a
        // single null element.
        return Arrays.hashCode(new Object[]{value});
    }
}
