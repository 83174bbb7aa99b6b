/*
 * Client-side binder proxy for the remote ISignInButtonCreator interface. It sends a wrapper
 * binder and a parcelable button config in one transaction and returns the wrapper binder read
 * from the reply.
 */
package app.account.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.zax;

import app.signin.ipc.dynamic.IObjectWrapper;
import app.signin.ipc.core.BinderProxyBase;
import app.signin.ipc.core.ParcelReader;
import app.signin.ipc.remote.RemoteBinderStub;

public final class SignInButtonCreatorProxy extends BinderProxyBase implements IInterface {
    public SignInButtonCreatorProxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.ISignInButtonCreator");
    }

    public final IObjectWrapper createSignInButton(IObjectWrapper wrapper, zax buttonConfig) throws RemoteException {
        Parcel request = this.createRequestParcel();
        int classMarker = ParcelReader.marker;
        // writeStrongBinder takes an IBinder, so the wrapper is cast to RemoteBinderStub before it
        // is written.
        request.writeStrongBinder((RemoteBinderStub) wrapper);
        ParcelReader.writeParcelable(request, buttonConfig);
        Parcel result = Parcel.obtain();
        try {
            // Transaction 2 with flags 0 is a blocking two-way call; readException rethrows any
            // exception the remote side wrote into the reply.
            this.binder.transact(2, request, result, 0);
            result.readException();
        } catch (RuntimeException e) {
            result.recycle();
            throw e;
        } finally {
            // The request is recycled on every path, while the reply is recycled on a
            // RuntimeException or after its binder has been read.
            request.recycle();
        }
        IObjectWrapper button = IObjectWrapper.ObjectWrapperStub.asInterface(result.readStrongBinder());
        result.recycle();
        return button;
    }
}
