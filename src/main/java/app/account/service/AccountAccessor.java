/*
 * Binder interface for getting an Account from another process. Stub.asInterface returns the
 * in-process implementation when the binder has one registered under the descriptor, and otherwise
 * wraps the binder in a proxy that forwards calls.
 */
package app.account.service;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import app.signin.ipc.remote.RemoteBinderStub;

public interface AccountAccessor extends IInterface {

    @NonNull
    Account getAccount() throws RemoteException;

    abstract class Stub extends RemoteBinderStub implements AccountAccessor {

        @NonNull
        public static AccountAccessor asInterface(
                @NonNull IBinder local) {
            // For a binder from another process, queryLocalInterface yields no local object, so
            // the instanceof check fails and the proxy is built.
            IInterface remote = local.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            return remote instanceof AccountAccessor
                    ? (AccountAccessor) remote : new AccountAccessorProxy(local);
        }

        protected Stub() {
            super(null);
        }

    }
}
