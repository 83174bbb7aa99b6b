/*
 * Shared executors: MAIN_THREAD queues work on the main thread, DIRECT runs it inline on the
 * caller.
 */
package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Executors for Task usage.
 */
public final class TaskExecutors {
  @NonNull
  public static final Executor MAIN_THREAD = new MainThreadExecutor();
  public static final Executor DIRECT = new DirectExecutor();
}
