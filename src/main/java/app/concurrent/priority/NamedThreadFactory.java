package app.concurrent.priority;

import java.util.Objects;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Thread factory for creating a renamed thread
 */
public class NamedThreadFactory implements ThreadFactory {

	public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

	public final String threadName;

	/**
	 * The name must be non-null; every thread this factory makes gets this same name, so threads
	 * from one factory are not numbered apart.
	 */
	public NamedThreadFactory(@NonNull String name) {
		Objects.requireNonNull(name, "Name must not be null");
		threadName = name;
	}

	/**
	 * Creates a new {@link Thread} with the custom name {@link #threadName} and priority {@link android.os.Process#THREAD_PRIORITY_DEFAULT}
	 * by wrapping the supplied {@link Runnable} in a {@link PriorityRunnable} and using the default {@link ThreadFactory}
	 * for creation
	 *
	 * @param runnable the runnable to wrap
	 * @return the created thread with the custom name and priority
	 */
	@Override
	@NonNull
	public final Thread newThread(@NonNull Runnable runnable) {
		Thread thread = defaultFactory.newThread(new PriorityRunnable(runnable));
		// Set after creation so this name replaces the one the default factory assigned.
		thread.setName(threadName);
		return thread;
	}

}
