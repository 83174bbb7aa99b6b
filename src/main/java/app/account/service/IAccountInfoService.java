/*
 * Binder interface for a remote service that returns account info inside an IObjectWrapper and
 * reports its version number.
 */
package app.account.service;

import android.os.IInterface;
import android.os.RemoteException;

import app.signin.ipc.dynamic.IObjectWrapper;

public interface IAccountInfoService extends IInterface {

    IObjectWrapper getAccountInfoWrapper() throws RemoteException;

    int getVersion() throws RemoteException;
}
