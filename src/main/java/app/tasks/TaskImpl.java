/*
 * Concrete task whose state fields are guarded by lock, with each listener or continuation stored
 * as an entry in completionQueue. The completion methods write state under the lock and then drain
 * the queue outside it; registration enqueues an entry and drains if already complete, so entries
 * added before and after completion both run. Readers take the same lock, and getResult expects a
 * completed task.
 */
package app.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import app.util.Checks;

public final class TaskImpl<TResult> extends Task<TResult> {

  /**
   * Set once, by whichever completion call wins under the lock; a second setResult or setException
   * throws.
   */
  public boolean completed;
  /**
   * Volatile so isCanceled can read it without taking the lock.
   */
  public volatile boolean canceled;
  @Nullable
  public TResult result;
  /**
   * Non-null only for a failed task; isSuccessful and getException rely on that.
   */
  public Exception exception;
  public final CompletionQueue<TResult> completionQueue;
  public final Object lock;

  public TaskImpl() {
    this.lock = new Object();
    this.completionQueue = new CompletionQueue<>();
  }

  @Override
  @NonNull
  public final Task<TResult> addOnSuccessListener(@NonNull Executor executor, @NonNull OnSuccessListener<? super TResult> listener) {
    OnSuccessCompletion task = new OnSuccessCompletion(executor, listener);
    completionQueue.enqueue(task);
    // Enqueue comes first, so an entry cannot miss a completion in between: if the task is already
    // complete this drain runs it, otherwise the completing drain will.
    notifyIfCompleted();
    return this;
  }

  @Override
  @NonNull
  public final Task<TResult> addOnFailureListener(@NonNull Executor executor, @NonNull OnFailureListener listener) {
    OnFailureCompletion task = new OnFailureCompletion(executor, listener);
    completionQueue.enqueue(task);
    notifyIfCompleted();
    return this;
  }

  @Override
  @NonNull
  public final Task<TResult> addOnCompleteListener(@NonNull OnCompleteListener<TResult> listener) {
    // With no executor, the listener is posted to the main thread.
    OnCompleteCompletion task = new OnCompleteCompletion(TaskExecutors.MAIN_THREAD, listener);
    completionQueue.enqueue(task);
    notifyIfCompleted();
    return this;
  }

  @Override
  @NonNull
  public final Task<TResult> addOnCompleteListener(@NonNull Executor executor, @NonNull OnCompleteListener<TResult> listener) {
    OnCompleteCompletion task = new OnCompleteCompletion(executor, listener);
    completionQueue.enqueue(task);
    notifyIfCompleted();
    return this;
  }

  @Override
  @NonNull
  public final Task<TResult> addOnCanceledListener(@NonNull Executor executor, @NonNull OnCanceledListener listener) {
    CancelOnCompleteHandler task = new CancelOnCompleteHandler(executor, listener);
    completionQueue.enqueue(task);
    notifyIfCompleted();
    return this;
  }

  @Override
  @NonNull
  public final <TContinuationResult> Task<TContinuationResult> continueWithTask(@NonNull Executor executor, @NonNull Continuation<TResult, Task<TContinuationResult>> continuation) {
    // Returned at once; it completes only after this task completes and the continuation's task
    // settles.
    TaskImpl result = new TaskImpl();
    ContinueWithTaskCompletion f = new ContinueWithTaskCompletion(executor, continuation, result);
    completionQueue.enqueue(f);
    notifyIfCompleted();
    return result;
  }

  @Override
  @NonNull
  public final <TContinuationResult> Task<TContinuationResult> onSuccessTask(@NonNull Executor executor, SuccessContinuation<TResult, TContinuationResult> successContinuation) {
    TaskImpl result = new TaskImpl();
    SuccessContinuationCompletion task = new SuccessContinuationCompletion(executor, successContinuation, result);
    completionQueue.enqueue(task);
    notifyIfCompleted();
    return result;
  }

  @Override
  @NonNull
  public final <TContinuationResult> Task<TContinuationResult> continueWith(@NonNull Executor executor, @NonNull Continuation<TResult, TContinuationResult> continuation) {
    TaskImpl result = new TaskImpl();
    ContinueWithCompletion task = new ContinueWithCompletion(executor, continuation, result);
    completionQueue.enqueue(task);
    notifyIfCompleted();
    return result;
  }

  @Override
  @NonNull
  public final <TContinuationResult> Task<TContinuationResult> onSuccessTask(
      @NonNull SuccessContinuation<TResult, TContinuationResult> successContinuation) {
    return this.onSuccessTask(TaskExecutors.MAIN_THREAD, successContinuation);
  }

  @Override
  public final boolean isComplete() {
    synchronized (lock) {
      return this.completed;
    }
  }

  @Override
  public final boolean isSuccessful() {
    synchronized (lock) {
      // A completed task with a null result still counts as successful.
      return this.completed && !this.canceled && this.exception == null;
    }
  }

  @Override
  public final boolean isCanceled() {
      // Unlocked read; volatile gives visibility.
      return this.canceled;
  }

  @Override
  public final TResult getResult() {
    synchronized (lock) {
      Checks.checkState(completed, "Task is not yet complete");

      if (canceled) {
        throw new CancellationException("Task is already canceled.");
      }

      if (exception != null) {
          // Wrapped unchecked; continuation runners unwrap it back to the original.
          throw new WrappedTaskException(exception);
      }

      return result;
    }
  }

  @Override
  public final <X extends Throwable> TResult getResult(@NonNull Class<X> type) throws X {
    synchronized (lock) {
      Checks.checkState(completed, "Task is not yet complete");

      if (canceled) {
        throw new CancellationException("Task is already canceled.");
      }

      // For example, with type IOException a stored IOException is thrown as is, while an
      // IllegalArgumentException is wrapped; a null exception never matches, since
      // isInstance(null) is false.
      if (type.isInstance(exception)) {
        throw type.cast(exception);
      }

      if (exception != null) {
          throw new WrappedTaskException(exception);
      }

      return result;
    }
  }

  @Override
  @Nullable
  public final Exception getException() {
    synchronized (lock) {
      return exception;
    }
  }

  public final void setResult(@Nullable TResult result) {
    synchronized (lock) {
      // Throws before any field changes, so the first outcome is kept.
      throwIfCompleted();
      this.completed = true;
      this.result = result;
    }

    // Outside the lock so inline callbacks do not run under it.
    completionQueue.drain(this);
  }

  public final void setException(@NonNull Exception exception) {
      Checks.checkNotNull(exception, "Exception must not be null");

      synchronized (lock) {
        throwIfCompleted();
        this.completed = true;
        this.exception = exception;
      }

      completionQueue.drain(this);
  }

  /**
   * Unlike setResult and setException, this returns false rather than throwing when already
   * complete.
   */
  public final boolean trySetCancelled() {
    synchronized (lock) {
      if (completed) {
        return false;
      } else {
        this.completed = true;
        this.canceled = true;
      }
    }

    completionQueue.drain(this);
    return true;
  }

  /**
   * Called with lock held; the nested isComplete, getException, isSuccessful and getResult calls
   * re-enter the same monitor, which Java allows.
   */
  public final void throwIfCompleted() {
    if (completed) {
      int code = CompletionStateException.DEFAULT_CODE;
      IllegalStateException error;
      if (isComplete()) {
        Exception e = getException();
        String s;
        // Failure is checked first, then success, then cancellation: a task done with result 42
        // gives "Complete with: result 42", a failed one "Complete with: failure" with its
        // exception as cause.
        if (e != null) {
          s = "failure";
        } else if (isSuccessful()) {
          String t = String.valueOf(getResult());
          // 7 is the length of "result ", as 15 below is the length of "Complete with: ".
          StringBuilder sb = new StringBuilder(t.length() + 7);
          sb.append("result ");
          sb.append(t);
          s = sb.toString();
        } else if (isCanceled()) {
          s = "cancellation";
        } else {
          s = "unknown issue";
        }

        StringBuilder sb = new StringBuilder(s.length() + 15);
        sb.append("Complete with: ");
        sb.append(s);
        error = new CompletionStateException(sb.toString(), e);
      } else {
        error = new IllegalStateException("DuplicateTaskCompletionException can only be created from completed Task.");
      }

      throw error;
    }
  }

  public final void notifyIfCompleted() {
    synchronized (lock) {
      // Completion is read under the lock, but the drain runs after it is released.
      if (!completed) {
        return;
      }
    }

    completionQueue.drain(this);
  }
}
