/*
 * Completion listener that ends a task's tracking in a PendingResultRegistry: when the task
 * finishes, onComplete removes the stored TaskCompletionSource from the registry's pendingTasks
 * map.
 */
package app.signin.client;

import androidx.annotation.NonNull;

import app.tasks.OnCompleteListener;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;

public final class RemoveListenerCallback implements OnCompleteListener {

    public final PendingResultRegistry registry;
    public final TaskCompletionSource taskSource;

    public RemoveListenerCallback(PendingResultRegistry registry, TaskCompletionSource taskSource) {
        this.registry = registry;
        this.taskSource = taskSource;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        // Uses the source given at construction; the task argument is ignored.
        registry.pendingTasks.remove(taskSource);
    }
}
