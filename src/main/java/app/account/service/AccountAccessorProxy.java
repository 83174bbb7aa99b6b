/*
 * Client-side binder proxy that fetches an Account from a remote accessor. It sends transaction
 * code 2 with a fresh request parcel and unmarshals the Account from the reply.
 */
package app.account.service;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.signin.ipc.remote.RemoteBinderProxy;
import app.signin.ipc.remote.RemoteParcelHelper;

public final class AccountAccessorProxy extends RemoteBinderProxy implements AccountAccessor {

    public AccountAccessorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IAccountAccessor");
    }

    @Override
    public final Account getAccount() throws RemoteException {
        Parcel reply = transactAndRead(2, createRequestParcel());
        Account account = RemoteParcelHelper.readParcelable(reply, Account.CREATOR);
        // The reply is recycled only after the Account has been read out of it, because reading a
        // recycled parcel is invalid.
        reply.recycle();
        return account;
    }

}
