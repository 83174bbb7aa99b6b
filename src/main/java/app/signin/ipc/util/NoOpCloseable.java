/*
 * Closeable that can be closed any number of times with no effect.
 */
package app.signin.ipc.util;

import java.io.Closeable;

// Closeable whose close does nothing.
public final class NoOpCloseable implements Closeable {

    /**
     * One shared instance suffices since the object holds no state.
     */
    public static final NoOpCloseable INSTANCE = new NoOpCloseable();

    @Override
    public final void close() {
    }
}
