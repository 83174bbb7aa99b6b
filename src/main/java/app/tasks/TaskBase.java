package app.tasks;

import androidx.annotation.NonNull;

/** One entry of a task's CompletionQueue: told once the task has completed. */
public interface TaskBase<TResult> {
    void onComplete(@NonNull Task<TResult> task);
}
