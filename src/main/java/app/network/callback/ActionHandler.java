/*
 * Declares a dispatch hook that receives the current State plus callbacks for updating that state
 * and for posting events.
 */
package app.network.callback;

import app.network.function.Callback;
import app.network.model.State;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

public interface ActionHandler {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void dispatch(@NonNull State state, @NonNull Callback stateUpdater, @NonNull Callback eventPoster);
}
