/*
 * Empty callback interface; @WorkerThread marks its use as off the main thread.
 */
package app.signin.client;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface WorkerCallback {
}
