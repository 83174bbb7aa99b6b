/*
 * Runs a Callable and completes the given task with the value it returns or with what it throws.
 */
package app.tasks;

import java.util.concurrent.Callable;

public final class CallableRunnable implements Runnable {

    public final TaskImpl task;
    public final Callable callable;

    public CallableRunnable(TaskImpl task, Callable s) {
        this.task = task;
        this.callable = s;
    }

    @Override
    public final void run() {
        try {
            task.setResult(callable.call());
        } catch (Exception e) {
            task.setException(e);
        } catch (Throwable e) {
            task.setException(new RuntimeException(e));
        }
    }
}
