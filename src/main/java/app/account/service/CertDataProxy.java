/*
 * Client-side binder proxy for the remote ICertData interface: each call builds a request parcel,
 * sends one transaction code, reads a single reply value and recycles the reply.
 */
package app.account.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.signin.ipc.dynamic.IObjectWrapper;
import app.signin.ipc.remote.RemoteBinderProxy;

public final class CertDataProxy extends RemoteBinderProxy implements ICertData {

    public CertDataProxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final int getVersion() throws RemoteException {
        Parcel request = this.createRequestParcel();
        // Transaction 2 answers with a single int, and the reply is recycled only after that int
        // is read.
        Parcel parcel = this.transactAndRead(2, request);
        int version = parcel.readInt();
        parcel.recycle();
        return version;
    }

    @Override
    public final IObjectWrapper getCertificate() throws RemoteException {
        Parcel data = this.createRequestParcel();
        Parcel parcel = this.transactAndRead(1, data);
        // Transaction 1 replies with a strong binder, which the stub's asInterface turns into an
        // IObjectWrapper.
        IObjectWrapper result = IObjectWrapper.ObjectWrapperStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }
}
