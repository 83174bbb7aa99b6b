package app.tasks;

/**
 * The result may be null, since setResult and trySetResult accept null.
 */
public interface OnSuccessListener<TResult> {

  /**
   * Called when the Task completes successfully.
   *
   * @param result Result of the task.
   */
  void onSuccess(TResult result);
}
