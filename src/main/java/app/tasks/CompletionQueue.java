/*
 * Holds a task's listener entries and hands each the completed task: drain removes them in FIFO
 * order as it runs them, so each queued entry runs once, and entries added after completion run on
 * the next drain.
 */
package app.tasks;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.Queue;

public final class CompletionQueue<TResult> {

    /**
     * Created lazily on first enqueue; while it is null, drain returns without doing anything.
     */
    public Queue<TaskBase<TResult>> pending;
    public final Object lock;
    /**
     * True while one thread is draining; a second drain returns at once and the running loop picks
     * up its entries instead.
     */
    public boolean running;

    public CompletionQueue() {
        this.lock = new Object();
    }

    public final void enqueue(@NonNull TaskBase<TResult> listener) {
        synchronized (lock) {
            if (pending == null) {
                pending = new ArrayDeque<>();
            }

            pending.add(listener);
        }
    }

    public final void drain(@NonNull Task<TResult> task) {
        synchronized (lock) {
            if (pending != null && !running) {
                running = true;
            } else {
                return;
            }
        }

        while (true) {
            TaskBase<TResult> worker;
            synchronized (lock) {
                // Each poll takes the lock, so entries enqueued mid-drain are still seen, and the
                // flag is cleared in the same locked step that finds the queue empty, leaving no
                // gap where an entry could be stranded.
                worker = pending.poll();
                if (worker == null) {
                    running = false;
                    return;
                }
            }

            // Run outside the lock so a callback can enqueue further entries without blocking.
            worker.onComplete(task);
        }
    }
}
