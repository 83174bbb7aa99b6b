/*
 * Base type for a single-outcome asynchronous result: a task completes once with a value, an
 * exception or cancellation, and listeners and continuations added with an executor are notified
 * on it. Listener registration and state queries are abstract, while the chaining methods throw
 * UnsupportedOperationException unless a subclass overrides them, as TaskImpl does.
 */
package app.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {

  @NonNull
  public abstract Task<TResult> addOnFailureListener(@NonNull Executor executor, @NonNull OnFailureListener listener);

  @NonNull
  public abstract Task<TResult> addOnSuccessListener(@NonNull Executor executor, @NonNull OnSuccessListener<? super TResult> listener);

  public abstract boolean isComplete();

  public abstract boolean isSuccessful();

  public abstract boolean isCanceled();

  @Nullable
  public abstract Exception getException();

  /**
   * In TaskImpl this throws for an unfinished, cancelled or failed task rather than returning.
   */
  public abstract TResult getResult();

  /**
   * Lets the caller name a failure type to be thrown as itself; TaskImpl wraps any other failure.
   */
  public abstract <X extends Throwable> TResult getResult(@NonNull Class<X> type) throws X;

  /**
   * No executor is given; TaskImpl delivers this listener on the main thread.
   */
  @NonNull
  public Task<TResult> addOnCompleteListener(@NonNull OnCompleteListener<TResult> listener) {
    throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
  }

  @NonNull
  public Task<TResult> addOnCanceledListener(@NonNull Executor executor, @NonNull OnCanceledListener listener) {
    throw new UnsupportedOperationException("addOnCanceledListener is not implemented");
  }

  @NonNull
  public Task<TResult> addOnCompleteListener(@NonNull Executor executor, @NonNull OnCompleteListener<TResult> listener) {
    throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
  }

  /**
   * The continuation returns a task, and the derived task follows that task's outcome.
   */
  @NonNull
  public <TContinuationResult> Task<TContinuationResult> continueWithTask(
      @NonNull Executor executor, @NonNull Continuation<TResult, Task<TContinuationResult>> continuation) {
    throw new UnsupportedOperationException("continueWithTask is not implemented");
  }

  @NonNull
  public <TContinuationResult> Task<TContinuationResult> continueWith(
      @NonNull Executor executor, @NonNull Continuation<TResult, TContinuationResult> continuation) {
    throw new UnsupportedOperationException("continueWith is not implemented");
  }

  /**
   * TaskImpl forwards this to the executor form with the main-thread executor.
   */
  @NonNull
  public <TContinuationResult> Task<TContinuationResult> onSuccessTask(
      @NonNull SuccessContinuation<TResult, TContinuationResult> successContinuation) {
    throw new UnsupportedOperationException("onSuccessTask is not implemented");
  }

  @NonNull
  public <TContinuationResult> Task<TContinuationResult> onSuccessTask(
      @NonNull Executor executor, @NonNull SuccessContinuation<TResult, TContinuationResult> successContinuation) {
    throw new UnsupportedOperationException("onSuccessTask is not implemented");
  }
}
