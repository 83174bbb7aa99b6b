/*
 * Unchecked carrier for a task's failure, thrown by getResult; continuation runners unwrap its
 * cause.
 */
package app.tasks;

import androidx.annotation.NonNull;

public class WrappedTaskException extends RuntimeException {
  public WrappedTaskException(@NonNull Throwable t) {
    super(t);
  }
}
