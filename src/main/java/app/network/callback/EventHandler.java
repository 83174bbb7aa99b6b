/*
 * Declares one callback that is handed a non-null State to handle.
 */
package app.network.callback;

import app.network.model.State;

import androidx.annotation.NonNull;

public interface EventHandler {
    void handle(@NonNull State state);
}
