package app.concurrent.priority;

import android.os.Process;

/**
 * Wraps a runnable and sets the default thread priority
 * ({@link android.os.Process#THREAD_PRIORITY_DEFAULT}) before running it
 */
public final class PriorityRunnable implements Runnable {

	public final Runnable delegate;

	public PriorityRunnable(Runnable runnable) {
		delegate = runnable;
	}

	/**
	 * Wrap {@link #delegate}'s run call with {@link Process#setThreadPriority(int)}
	 */
	@Override
	public final void run() {
		// Without a thread id this sets the calling thread's priority, so it must run here, on the
		// new thread, before the delegate.
		Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
		delegate.run();
	}

}
