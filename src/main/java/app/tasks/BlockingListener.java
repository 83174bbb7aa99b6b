/*
 * Lets a thread block until a task settles: register one instance as success, failure and cancel
 * listener, then await the latch, which opens on whichever callback fires first.
 */
package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.CountDownLatch;

public final class BlockingListener implements OnSuccessListener, OnFailureListener, OnCanceledListener {
  /**
   * Count starts at one, so a single callback opens it, and any later countDown on zero is a
   * no-op.
   */
  public final CountDownLatch latch;

  public BlockingListener() {
    this.latch = new CountDownLatch(1);
  }

  @Override
  public final void onCanceled() {
    latch.countDown();
  }

  @Override
  public final void onFailure(@NonNull Exception e) {
    latch.countDown();
  }

  @Override
  public final void onSuccess(Object o) {
    latch.countDown();
  }
}
