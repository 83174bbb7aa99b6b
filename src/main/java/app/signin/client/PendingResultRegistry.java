package app.signin.client;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import app.api.result.StatusException;
import app.tasks.TaskCompletionSource;

/**
 * Tracks pending results and tasks, each with a flag telling whether {@link #failAll} fails it
 * even when it is not asked to fail every entry.
 */
public final class PendingResultRegistry {

    /**
     * Weak keys let entries that are no longer referenced elsewhere drop out without explicit
     * removal. The value is the flag that failAll checks.
     */
    public final Map<BasePendingResult<?>, Boolean> pendingResults =
            Collections.synchronizedMap(new WeakHashMap<BasePendingResult<?>, Boolean>());

    public final Map<TaskCompletionSource<?>, Boolean> pendingTasks =
            Collections.synchronizedMap(new WeakHashMap<TaskCompletionSource<?>, Boolean>());

    /**
     * Fails the tracked pending results and tasks with {@code status}.
     *
     * @param includeAll whether to fail every entry. If this is {@code false}, only entries
     *                   tracked with the flag {@code true} are failed.
     * @param status the status to perform the result error on.
     */
    public final void failAll(boolean includeAll, Status status) {
        Map<BasePendingResult<?>, Boolean> copyOfPendingResults;
        // Iterating a synchronized map needs its lock, so each map is copied under its own lock
        // and then failed outside it.
        synchronized (pendingResults) {
            copyOfPendingResults = new HashMap<>(pendingResults);
        }

        Map<TaskCompletionSource<?>, Boolean> copyOfPendingTasks;
        synchronized (pendingTasks) {
            copyOfPendingTasks = new HashMap<>(pendingTasks);
        }

        for (Map.Entry<BasePendingResult<?>, Boolean> entry : copyOfPendingResults.entrySet()) {
            if (includeAll || entry.getValue()) {
                entry.getKey().OooO0O0(status);
            }
        }
        for (Map.Entry<TaskCompletionSource<?>, Boolean> entry : copyOfPendingTasks.entrySet()) {
            if (includeAll || entry.getValue()) {
                entry.getKey().trySetException(new StatusException(status));
            }
        }
    }
}
