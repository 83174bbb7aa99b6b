package app.tasks;

import androidx.annotation.NonNull;

/**
 * Runs on the chosen executor; the single-argument registration uses the main thread.
 */
public interface OnCompleteListener<TResult> {

  /**
   * Called then the task completes. Either through success or failure.
   */
  void onComplete(@NonNull Task<TResult> task);
}
