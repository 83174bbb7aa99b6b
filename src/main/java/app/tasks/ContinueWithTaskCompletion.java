package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Queue entry of continueWithTask: once the source completes, runs the continuation on its
 * executor (ContinueWithTaskRunnable) and settles resultTask as the task it returned settles.
 */
public final class ContinueWithTaskCompletion<TResult, TContinuationResult>
        implements TaskBase<TResult>, OnSuccessListener<TContinuationResult>, OnFailureListener, OnCanceledListener {
    public final Executor executor;
    public final Continuation<TResult, Task<TContinuationResult>> continuation;
    public final TaskImpl<TContinuationResult> resultTask;

    public ContinueWithTaskCompletion(@NonNull Executor executor,
            @NonNull Continuation<TResult, Task<TContinuationResult>> continuation,
            @NonNull TaskImpl<TContinuationResult> resultTask) {
        this.executor = executor;
        this.continuation = continuation;
        this.resultTask = resultTask;
    }

    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        executor.execute(new ContinueWithTaskRunnable(this, task));
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        resultTask.setResult(result);
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        resultTask.setException(e);
    }

    @Override
    public final void onCanceled() {
        resultTask.trySetCancelled();
    }
}
