/*
 * Chains a second task after the first. The first task's outcome is checked on the calling thread,
 * and the continuation runs on the executor. This same object then listens on the returned task
 * and copies its success, failure or cancellation into resultTask.
 */
package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * The onSuccessTask entry: when the task succeeds, runs the continuation on its result and settles resultTask
 * with the outcome of the task it returns; a failed or canceled task fails or cancels resultTask.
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
    public void onComplete(@NonNull Task<TResult> task) {
        // Cancellation is checked first, so a canceled task never reaches the continuation or the
        // exception path.
        if (task.isCanceled()) {
            resultTask.trySetCancelled();
            return;
        }
        if (!task.isSuccessful()) {
            Exception e = task.getException();
            // A failed task with no exception still fails resultTask, with a substitute
            // IllegalStateException.
            resultTask.setException(e != null ? e : new IllegalStateException("Task failed without an exception"));
            return;
        }
        executor.execute(() -> {
            Task<TContinuationResult> next;
            try {
                next = continuation.then(task.getResult());
            } catch (WrappedTaskException e) {
                // WrappedTaskException is unwrapped to its cause when that cause is an Exception;
                // otherwise the wrapper itself is set.
                resultTask.setException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
                return;
            } catch (CancellationException e) {
                resultTask.trySetCancelled();
                return;
            } catch (Exception e) {
                resultTask.setException(e);
                return;
            }
            // A null task from the continuation fails resultTask instead of being dereferenced
            // below.
            if (next == null) {
                resultTask.setException(new NullPointerException("Continuation returned null"));
                return;
            }
            // The returned task's outcome is listened for with TaskExecutors.DIRECT rather than
            // executor; each of the three callbacks below settles resultTask.
            next.addOnSuccessListener(TaskExecutors.DIRECT, this);
            next.addOnFailureListener(TaskExecutors.DIRECT, this);
            next.addOnCanceledListener(TaskExecutors.DIRECT, this);
        });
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
