/*
 * Producer handle that owns a TaskImpl and completes it at most once, returning false instead of
 * throwing when it is already complete.
 */
package app.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.Checks;

public class TaskCompletionSource<TResult> {

  public final TaskImpl<TResult> task;

  public TaskCompletionSource() {
    this.task = new TaskImpl<TResult>();
  }

  public boolean trySetException(@NonNull Exception e) {
      Checks.checkNotNull(e, "Exception must not be null");
      synchronized (task.lock) {
        if (task.completed) {
          return false;
        }
        task.completed = true;
        task.exception = e;
      }
      // Drained after the lock is released so listeners never run while task.lock is held.
      task.completionQueue.drain(task);
      return true;
  }

  public boolean trySetResult(@Nullable TResult result) {
    synchronized (task.lock) {
      if (task.completed) {
        return false;
      }
      task.completed = true;
      // A null result is allowed and still counts as success.
      task.result = result;
    }
    task.completionQueue.drain(task);
    return true;
  }
}
