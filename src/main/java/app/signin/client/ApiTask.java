/*
 * Completes a TaskCompletionSource from an operation's outcome: execute runs the subclass's
 * doExecute and turns each failure into an exception set on that task. Subclasses only supply
 * doExecute and complete the task themselves on success.
 */
package app.signin.client;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

import app.api.result.StatusException;
import app.tasks.TaskCompletionSource;

/**
 * Implementation of {@link ApiTaskBase} that performs the api using {@link TaskCompletionSource}.
 *
 * @param <T> task result type.
 */
public abstract class ApiTask<T> extends ApiOperation {

    public final TaskCompletionSource<T> taskSource;

    public ApiTask(int operationType, TaskCompletionSource<T> taskSource) {
        super(operationType);
        this.taskSource = taskSource;
    }

    @Override
    public final void setFailedResult(@NonNull Status status) {
        taskSource.trySetException(new StatusException(status));
    }

    @Override
    public final void setFailedException(@NonNull Exception e) {
        taskSource.trySetException(e);
    }

    @Override
    public final void execute(SelectedItemClickListener<?> manager) throws DeadObjectException {
        try {
            doExecute(manager);
        } catch (DeadObjectException e) {
            // DeadObjectException extends RemoteException, so it must be caught first; the task
            // fails with a status built from it, and the exception is rethrown so the caller sees
            // the dead connection.
            setFailedResult(ApiTaskBase.createStatus(e));
            throw e;
        } catch (RemoteException e) {
            // Other remote failures are only reported to the task and are not rethrown.
            setFailedResult(ApiTaskBase.createStatus(e));
        } catch (RuntimeException e) {
            setFailedException(e);
        }
    }

    public abstract void doExecute(SelectedItemClickListener<?> manager) throws RemoteException;
}
