package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * Queue entry of onSuccessTask: a successful source runs the continuation with its result on the
 * executor and resultTask follows the task it returns; a failed or cancelled source passes its
 * failure or cancellation on to resultTask without calling the continuation.
 */
public final class SuccessContinuationCompletion<TResult, TContinuationResult>
        implements TaskBase<TResult>, OnSuccessListener<TContinuationResult>, OnFailureListener, OnCanceledListener {
    public final Executor executor;
    public final SuccessContinuation<TResult, TContinuationResult> continuation;
    public final TaskImpl<TContinuationResult> resultTask;

    public SuccessContinuationCompletion(@NonNull Executor executor,
            @NonNull SuccessContinuation<TResult, TContinuationResult> continuation,
            @NonNull TaskImpl<TContinuationResult> resultTask) {
        this.executor = executor;
        this.continuation = continuation;
        this.resultTask = resultTask;
    }

    @Override
    public final void onComplete(@NonNull final Task<TResult> task) {
        executor.execute(() -> {
            if (task.isCanceled()) {
                resultTask.trySetCancelled();
                return;
            }
            if (!task.isSuccessful()) {
                Exception exception = task.getException();
                resultTask.setException(exception != null ? exception : new IllegalStateException("Task failed"));
                return;
            }
            Task<TContinuationResult> next;
            try {
                next = continuation.then(task.getResult());
            } catch (WrappedTaskException e) {
                resultTask.setException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
                return;
            } catch (CancellationException e) {
                resultTask.trySetCancelled();
                return;
            } catch (Exception e) {
                resultTask.setException(e);
                return;
            }
            if (next == null) {
                resultTask.setException(new NullPointerException("Continuation returned null"));
                return;
            }
            next.addOnSuccessListener(TaskExecutors.DIRECT, this);
            next.addOnFailureListener(TaskExecutors.DIRECT, this);
            next.addOnCanceledListener(TaskExecutors.DIRECT, this);
        });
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
