package app.tasks;

import androidx.annotation.NonNull;

/**
 * The exception is non-null; FailureNotifier checks it before calling.
 */
public interface OnFailureListener {

  /**
   * Called then the task fails.
   */
  void onFailure(@NonNull Exception e);
}
