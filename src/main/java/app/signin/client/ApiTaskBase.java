package app.signin.client;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

/**
 * Base of the operations run against a {@link SelectedItemClickListener}; failures are reported
 * either as a {@link Status} or as an exception.
 *
 */
public abstract class ApiTaskBase {

    public final int operationType;

    /**
     * Creates status from remote exception.
     *
     * @param e the remote exception.
     * @return the status.
     */
    public static Status createStatus(RemoteException e) {
        // The message is the simple class name, a colon and the localized message. For example, a
        // DeadObjectException without a message gives "DeadObjectException: null", because string
        // concatenation prints null as "null".
        String exception = e.getClass().getSimpleName();
        String exceptionMessage = e.getLocalizedMessage();
        // Every remote failure maps to status code 19, and only the message differs.
        return new Status(19, exception + ": " + exceptionMessage);
    }

    public ApiTaskBase(int operationType) {
        this.operationType = operationType;
    }

    /**
     * Runs the operation against the given client.
     *
     * @param client the api client instance.
     * @throws DeadObjectException if the remote side died while running.
     */
    public abstract void execute(SelectedItemClickListener<?> client) throws DeadObjectException;

    /**
     * Cleans up what this operation keeps in the given registry.
     *
     * @param registry the registry to execute cleanup against.
     * @param force    whether the cleanup is forced.
     */
    public abstract void clearRegistry(@NonNull PendingResultRegistry registry, boolean force);

    /**
     * Notify the callers of the task that an exceptional state has occurred.
     *
     * @param status the exceptional status represented by {@code Status}.
     */
    public abstract void setFailedResult(@NonNull Status status);

    /**
     * Notify the callers of the task that an exceptional state has occurred.
     *
     * @param e the cause of failure.
     */
    public abstract void setFailedException(@NonNull Exception e);
}
