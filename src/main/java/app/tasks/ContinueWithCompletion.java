/*
 * Queue entry for continueWith: when the antecedent completes, for any outcome, it hands a
 * ContinueWithRunnable to its executor, which applies the continuation there and settles
 * resultTask.
 */
package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class ContinueWithCompletion<TResult, TContinuationResult>
    implements TaskBase<TResult> {

  public final Executor executor;
  public final Continuation<TResult, TContinuationResult> continuation;
  public final TaskImpl<TContinuationResult> resultTask;

  public ContinueWithCompletion(@NonNull Executor executor,
      @NonNull Continuation<TResult, TContinuationResult> continuation,
      @NonNull TaskImpl<TContinuationResult> resultTask) {
    this.executor = executor;
    this.continuation = continuation;
    this.resultTask = resultTask;
  }

  @Override
  public final void onComplete(@NonNull Task<TResult> task) {
    // Even with the main-thread executor this only posts, so the continuation never runs inside
    // the antecedent's drain loop.
    executor.execute(new ContinueWithRunnable(this, task));
  }
}
