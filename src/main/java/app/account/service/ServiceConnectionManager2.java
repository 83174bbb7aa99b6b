/*
 * Tracks one service binding shared by several client ServiceConnections. bind builds the service
 * intent and asks the owner's ConnectionStarter to connect, and the system callbacks then pass
 * connect and disconnect events on to every registered connection. Each callback runs under the
 * owner's lock and removes the owner's pending message 1 for this config, which bind posts after a
 * successful connect.
 */
package app.account.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

import lib.play.services.core.common.binding.ConnectionStarter;

public final class ServiceConnectionManager2 implements ServiceConnection {
    public ComponentName componentName;
    /**
     * State codes set here: 3 while binding, 1 once connected, 2 when not bound or disconnected.
     */
    public int state;
    public final ServiceConfig config;
    public final ServiceConnectionManager owner;
    public boolean bound;
    /**
     * Registered client connections; only the values are notified.
     */
    public final Map<ServiceConnection, ServiceConnection> connections;
    public @Nullable IBinder binder;

    public ServiceConnectionManager2(ServiceConnectionManager manager, ServiceConfig config) {
        this.owner = manager;
        this.config = config;
        this.connections = new HashMap<ServiceConnection, ServiceConnection>();
        this.state = 2;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        ServiceConnectionManager manager = this.owner;
        synchronized (manager.lock) {
            // Removing message 1 for this config cancels the delayed message that bind posted, now
            // that the connection has arrived.
            manager.handler.removeMessages(1, this.config);
            this.binder = service;
            this.componentName = name;
            Iterator connIt = this.connections.values().iterator();
            while (connIt.hasNext()) {
                ((ServiceConnection) connIt.next()).onServiceConnected(name, service);
            }
            // State becomes 1 only after every client has been notified, and still inside the
            // lock.
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        ServiceConnectionManager manager = owner;
        synchronized (manager.lock) {
            manager.handler.removeMessages(1, this.config);
            this.binder = null;
            this.componentName = name;
            Iterator connIt = this.connections.values().iterator();
            while (connIt.hasNext()) {
                ((ServiceConnection) connIt.next()).onServiceDisconnected(name);
            }
            state = 2;
        }
    }

    public final void bind(String clientPackageName, @Nullable Executor executor) {
        Intent intent1;
        // State 3 marks the attempt before any intent is built or connect is called.
        state = 3;
        ServiceConnectionManager manager = owner;
        ConnectionStarter connector = manager.connector;
        Context context = manager.context;
        ServiceConfig config = this.config;
        Intent resolvedIntent = null;
        if (config.action != null) {
            // Dynamic configs ask the content provider at ServiceConfig.resolverUri, through call
            // method serviceIntentCall, for the intent to use; an IllegalArgumentException from
            // that call is logged and treated as no answer.
            if (config.dynamic) {
                Bundle params = new Bundle();
                params.putString("serviceActionBundleKey", config.action);
                Bundle resultBundle;
                try {
                    resultBundle = context.getContentResolver().call(ServiceConfig.resolverUri,
                            "serviceIntentCall", null, params);
                } catch (IllegalArgumentException ex) {
                    String msg = ex.toString();
                    Log.w("ConnectionStatusConfig", "Dynamic intent resolution failed: " + msg);
                    resultBundle = null;
                }
                if (resultBundle != null) {
                    resolvedIntent = (Intent) resultBundle.getParcelable("serviceResponseIntentKey");
                }
                if (resolvedIntent == null) {
                    String act = String.valueOf(config.action);
                    // Action is non-null in this branch, so the empty-string case is the only one
                    // that logs the bare prefix.
                    if (act.length() != 0) {
                        Log.w("ConnectionStatusConfig", "Dynamic lookup for intent failed for action: ".concat(act));
                    } else {
                        Log.w("ConnectionStatusConfig", new String("Dynamic lookup for intent failed for action: "));
                    }
                }
            }
            // A failed or skipped dynamic lookup falls back to an intent for the action limited to
            // the configured package; a config with no action instead uses its explicit
            // componentName.
            if (resolvedIntent == null) {
                intent1 = new Intent(config.action).setPackage(config.packageName);
            } else {
                intent1 = resolvedIntent;
            }
        } else {
            intent1 = new Intent().setComponent(config.componentName);
        }
        boolean started = connector.connect(context, clientPackageName, intent1,
                this, config.enabled, true, executor);
        this.bound = started;
        // On success, message 1 for this config is posted after the owner's timeout, and both
        // connection callbacks remove it.
        if (started) {
            ServiceConnectionManager conMan = owner;
            conMan.handler.sendMessageDelayed(conMan.handler.obtainMessage(1, config), conMan.timeout);
            return;
        }
        // On failure the state returns to 2 and a disconnect is attempted; an
        // IllegalArgumentException from it is ignored.
        state = 2;
        try {
            ServiceConnectionManager unbindMgr = owner;
            unbindMgr.connector.disconnect(unbindMgr.context, this);
        } catch (IllegalArgumentException iae) {
        }
    }
}
