/*
 * Lifecycle callback base that also handles dialog cancellation. It keeps a pending dialog request
 * in an atomic reference, plus a handler, a resolving flag and a service-availability helper for
 * subclasses to share.
 */
package app.signin.client;

import android.content.DialogInterface;
import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.concurrent.atomic.AtomicReference;

import shaded.play.android.services.common.ServiceAvailability;

public abstract class ErrorDialogCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {
    public AtomicReference<PendingDialogRequest> pendingCallback;

    public Handler handler;
    /**
     * Volatile, so a change made on one thread is seen by reads on another without locking.
     */
    public volatile boolean resolving;
    public ServiceAvailability apiClient;

    public final void onDialogResult(ConnectionResult connectionResult, int dialogError) {
        throw null;
    }

    public final void clearPending() {
        throw null;
    }
}
