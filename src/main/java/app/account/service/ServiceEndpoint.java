/*
 * Binder interface whose single call sends callbacks and an optional GetServiceRequest to the
 * remote side. It throws RemoteException when the binder call fails.
 */
package app.account.service;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.GetServiceRequest;

public interface ServiceEndpoint extends IInterface {

    void getService(@NonNull ServiceCallbacks callbacks, @Nullable GetServiceRequest request)
            throws RemoteException;
}
