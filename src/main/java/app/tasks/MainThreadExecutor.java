/*
 * Executor that posts each runnable to the main looper, so it runs later on the main thread, even
 * when called from the main thread.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import app.signin.ipc.core.LooperHandler;

public final class MainThreadExecutor implements Executor {

    public final Handler handler = new LooperHandler(Looper.getMainLooper());

    @Override
    public final void execute(@NonNull Runnable r) {
        handler.post(r);
    }
}
