/*
 * Lazily creates one shared AppDorvoBex, guarded by a lock on the static holder.
 */
package app.dorvobex;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppDorvoBexHolder {

    public static AppDorvoBexHolder instance = new AppDorvoBexHolder();

    @Nullable
    public AppDorvoBex lookup = null;

    @NonNull
    public static AppDorvoBex getInstance(@NonNull Context context) {
        AppDorvoBex result;
        // Locking makes the null check and the creation atomic, so concurrent first callers all
        // receive the same object.
        synchronized (instance) {
            // Only the first caller's context is used; later context arguments are ignored.
            if (instance.lookup == null) {
                // Prefer the application context, falling back to the given one
                Context context2 = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                instance.lookup = new AppDorvoBex(context2);
            }
            result = instance.lookup;
        }
        return result;
    }
}
