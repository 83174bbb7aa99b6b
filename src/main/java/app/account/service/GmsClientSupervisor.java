/*
 * Supplies one shared, lazily started handler thread and the unbinding half of service-connection
 * bookkeeping, leaving binding to subclasses. unbindServiceConnection assumes the instance is a
 * ServiceConnectionManager and edits its services map under that map's lock. When a config's last
 * connection is removed, it queues a delayed message on the manager's handler instead of acting at
 * once.
 */
package app.account.service;

import android.content.ServiceConnection;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

import thirdparty.support.base.common.util.ParcelHelper;

public abstract class GmsClientSupervisor {
    public static final Object LOCK = new Object();

    @Nullable
    public static ServiceConnectionManager instance;

    @Nullable
    public static HandlerThread handlerThread;


    @NonNull
    public static HandlerThread getHandlerThread() {
        // Creation happens under LOCK, so concurrent first calls start only one thread, and later
        // calls return that same instance.
        synchronized (LOCK) {
            if (handlerThread != null) {
                return handlerThread;
            }

            handlerThread = new HandlerThread("GoogleApiHandler",
                    9);
            handlerThread.start();
            return handlerThread;
        }
    }

    public abstract boolean bindServiceConnection(
            ServiceConfig serviceConfig,
            ServiceConnection serviceConnection,
            String name,
            @Nullable Executor executor);

    public final void unbindServiceConnection(
            @NonNull String str,
            @NonNull String str2,
            int uid,
            @NonNull ServiceConnection serviceConnection,
            @NonNull String name,
            boolean advanced) {

        // A fresh ServiceConfig is built from the arguments, so the lookup below finds an entry
        // only if a stored key matches it.
        ServiceConfig config = new ServiceConfig(str, str2, uid, advanced);
        // This cast throws ClassCastException for any subclass that is not a
        // ServiceConnectionManager.
        ServiceConnectionManager connectionManager = (ServiceConnectionManager) this;

        ParcelHelper.checkNotNull(serviceConnection, "ServiceConnection must not be null");

        synchronized (connectionManager.services) {
            ServiceConnectionStatus status = connectionManager.services.get(config);

            // Unbinding a config that was never registered, or a connection not bound under it,
            // throws IllegalStateException instead of being ignored.
            if (status == null) {
                String configStr = config.toString();
                throw new IllegalStateException(new StringBuilder(configStr.length() + 50).append("Nonexistent connection status for service config: ").append(configStr).toString());
            } else if (!status.connections.containsKey(serviceConnection)) {
                String configStr = config.toString();
                throw new IllegalStateException(new StringBuilder(configStr.length() + 76).append("Trying to unbind a GmsServiceConnection  that was not bound before.  config=").append(configStr).toString());
            } else {
                status.connections.remove(serviceConnection);
                if (status.connections.isEmpty()) {
                    // Message 0 carries the config and is sent only after bindTimeout, so the
                    // binding itself is not touched at this point.
                    Message msg = connectionManager.handler.obtainMessage(0, config);
                    connectionManager.handler.sendMessageDelayed(msg, connectionManager.bindTimeout);
                }
            }
        }
    }
}
