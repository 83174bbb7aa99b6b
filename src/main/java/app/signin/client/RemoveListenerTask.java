/*
 * Operation that removes the entry stored under apiKey from the manager's clients map and
 * completes its Boolean task. When no entry exists, isAvailable reports false, getRequiredFeatures
 * returns null and doExecute completes the task with false.
 */
package app.signin.client;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

import app.tasks.TaskCompletionSource;

/**
 * Represents a task to remove listener.
 *
 */
public final class RemoveListenerTask extends ApiTask<Boolean> {

    public final ApiKey<?> apiKey;

    public RemoveListenerTask(
            ApiKey<?> apiKey, TaskCompletionSource<Boolean> taskSource) {
        super(4, taskSource);
        this.apiKey = apiKey;
    }

    @Override
    public final boolean isAvailable(SelectedItemClickListener<?> manager) {
        NoOpHolder anObject = (NoOpHolder) manager.clients.get(this.apiKey);
        if (anObject != null) {
            throw null;
        }

        return false;
    }

    @Nullable
    @Override
    public final Feature[] getRequiredFeatures(SelectedItemClickListener<?> manager) {
        NoOpHolder t = (NoOpHolder) manager.clients.get(this.apiKey);
        if (t != null) {
            throw null;
        }
        return null;
    }

    @Override
    public final void doExecute(SelectedItemClickListener<?> manager) throws RemoteException {
        // remove runs before the null check, so the key's entry leaves the map whichever branch
        // follows.
        NoOpHolder method = (NoOpHolder) manager.clients.remove(this.apiKey);
        if ( method != null ) {
            throw null;
        }
        else {
            this.taskSource.trySetResult(Boolean.FALSE);
        }
    }

    /**
     * This operation puts nothing in the PendingResultRegistry, so there is nothing here to clean
     * up.
     */
    @Override
    public final void clearRegistry(@NonNull PendingResultRegistry registry, boolean force) {}
}
