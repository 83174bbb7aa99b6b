/*
 * Client-side binder proxy base that keeps the remote binder and descriptor and builds request
 * parcels already stamped with that descriptor.
 */
package app.signin.ipc.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

// Base for binder proxies: holds the remote binder and its interface descriptor.
public class BinderProxyBase implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public BinderProxyBase(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final Parcel createRequestParcel() {
        Parcel data = Parcel.obtain();
        // The token must come first, so the stub's enforceInterface check accepts the call; the
        // caller owns the obtained parcel and should recycle it.
        data.writeInterfaceToken(descriptor);
        return data;
    }
}
