/*
 * Receives the remote service's post-init reply on a binder thread and hands it to the client's
 * Handler as message 1. The message carries the service id and a PostInitCallback holding the
 * status, binder and extras. The client reference is single-use, so each instance forwards at most
 * one reply.
 */
package app.account.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.BinderThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.parcel.ParcelHelper;

public final class InitCallbackPoster extends BaseInitCallback {
    @Nullable
    public ConnectionClient client;
    /**
     * Sent as arg1 of the posted message; arg2 is always -1.
     */
    public final int serviceId;

    public InitCallbackPoster(@NonNull ConnectionClient client, int serviceId) {
        this.client = client;
        this.serviceId = serviceId;
    }

    @BinderThread
    public final void onPostInitComplete(int statusCode, @NonNull IBinder serviceBinder, @Nullable Bundle extras) {
        ConnectionClient connectionClient = this.client;
        ParcelHelper.checkNotNull(connectionClient, "onPostInitComplete can be called only once per call to getRemoteService");
        int serviceId = this.serviceId;
        Handler handler = connectionClient.handler;
        // Posting through the Handler moves the rest of the work off the binder thread onto the
        // handler's looper thread.
        handler.sendMessage(handler.obtainMessage(1, serviceId, -1, new PostInitCallback(connectionClient, statusCode, serviceBinder, extras)));
        // Cleared so that a second call fails the check above.
        this.client = null;
    }
}
