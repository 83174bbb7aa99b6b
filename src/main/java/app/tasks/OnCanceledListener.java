/*
 * Callback run when a task it is registered on ends cancelled.
 */
package app.tasks;

public interface OnCanceledListener {

  public abstract void onCanceled();
}
