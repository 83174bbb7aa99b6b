/*
 * Turns a status code and optional extras into a failure report for a client. notifyListener moves
 * the manager to state 1 and calls the subclass's onFailure, unless the code is 0 and isSuccess
 * returns true.
 */
package app.account.service;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.annotation.BinderThread;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

public abstract class ConnectionResultHolder extends ListenerHolder {
    public final BaseGmsClient manager;

    public final int statusCode;
    @Nullable
    public final Bundle extras;

    @BinderThread
    public ConnectionResultHolder(BaseGmsClient gmsClient, int code, Bundle bundle) {
        // The listener slot is filled with Boolean.TRUE, and notifyListener ignores its argument,
        // so only the stored code and extras decide the outcome.
        super(gmsClient, Boolean.TRUE);
        this.manager = gmsClient;
        this.statusCode = code;
        this.extras = bundle;
    }

    @Override
    public final void notifyListener(Object obj) {
        int connectionResult = statusCode;

        if (connectionResult == 0) {
            if (!isSuccess()) {
                manager.setState(1, null);
                onFailure(new ConnectionResult(8, null));
            }
            return;
        }

        manager.setState(1, null);
        Bundle bundle = this.extras;
        // A non-null extras bundle adds its "pendingIntent" parcelable to the result; with null
        // extras the result carries none.
        onFailure(new ConnectionResult(
                this.statusCode,
                bundle != null ? (PendingIntent) bundle.getParcelable("pendingIntent") : null));
    }

    @Override
    public final void onFinish() {

    }

    public abstract boolean isSuccess();
    public abstract void onFailure(ConnectionResult connectionResult);
}
