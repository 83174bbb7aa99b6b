/*
 * Callback handed the finished antecedent task, returning the value for a derived task; whatever
 * it throws fails that task.
 */
package app.tasks;

import androidx.annotation.NonNull;

public interface Continuation<TResult, TContinuationResult> {

  TContinuationResult apply(@NonNull Task<TResult> task) throws Exception;
}
