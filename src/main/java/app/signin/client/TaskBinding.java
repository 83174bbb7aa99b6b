/*
 * Immutable triple binding an ApiTaskBase to an int request id and the TaskHandler given with it;
 * the public fields are set only in the constructor.
 */
package app.signin.client;

import app.api.result.TaskHandler;

/**
 * Task binding reference for api tasks.
 *
 */
public final class TaskBinding {

    public final ApiTaskBase apiTaskBase;
    public final int requestId;

    public final TaskHandler<?> handler;

    public TaskBinding(
            ApiTaskBase apiTaskBase, int requestId, TaskHandler<?> handler) {
        this.apiTaskBase = apiTaskBase;
        this.requestId = requestId;
        this.handler = handler;
    }
}
