package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * The continueWithTask entry: runs the continuation (ContinueWithTaskRunnable) once the task completes, and as
 * the listener of the task the continuation returns, settles resultTask with that task's outcome.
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
    public void onComplete(@NonNull Task<TResult> task) {
        executor.execute(new ContinueWithTaskRunnable(this, task));
    }

    @Override
    public void onSuccess(TContinuationResult result) {
        resultTask.setResult(result);
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        resultTask.setException(e);
    }

    @Override
    public void onCanceled() {
        resultTask.trySetCancelled();
    }
}
