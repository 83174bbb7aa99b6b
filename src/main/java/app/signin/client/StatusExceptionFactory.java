/*
 * Maps a Status to an exception, choosing ResolvableStatusException when the status's OooO0oo
 * field is non-null and a plain StatusException otherwise.
 */
package app.signin.client;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

import app.api.result.ResolvableStatusException;
import app.api.result.StatusException;

public class StatusExceptionFactory implements StatusExceptionMapper {

    @NonNull
    @Override
    public final Exception getException(@NonNull Status status) {
        return status.OooO0oo != null
                ? new ResolvableStatusException(status)
                : new StatusException(status);
    }
}
