/*
 * StatusException subtype that passes its status straight to the parent; StatusExceptionFactory
 * chooses it for some statuses.
 */
package app.api.result;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public class ResolvableStatusException extends StatusException {
    public ResolvableStatusException(@NonNull Status status) {
        super(status);
    }
}
