package app.tasks;

import androidx.annotation.NonNull;

/**
 * One entry of a task's completion queue: told once the task has completed (succeeded, failed or
 * been cancelled).
 */
public interface TaskBase<TResult> {
    void onComplete(@NonNull Task<TResult> task);
}
