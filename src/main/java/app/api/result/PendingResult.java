/*
 * Abstract result holder, typed by a Result subtype, whose only member is a nested callback that
 * receives a Status.
 */
package app.api.result;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public abstract class PendingResult<R extends Result> {
    public interface StatusCallback {
        void onStatus(@NonNull Status status);
    }
}
