/*
 * Callback that maps a successful result to a further task, used by onSuccessTask.
 */
package app.tasks;

import androidx.annotation.NonNull;

public interface SuccessContinuation<TResult, TContinuationResult> {

  /**
   * Then Function.
   */
  @NonNull
  Task<TContinuationResult> then(TResult t) throws Exception;
}
