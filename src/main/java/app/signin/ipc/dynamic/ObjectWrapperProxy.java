/*
 * Client-side proxy for the object wrapper interface, fixing its descriptor so request parcels
 * carry the matching token.
 */
package app.signin.ipc.dynamic;

import app.signin.ipc.remote.RemoteBinderProxy;

import android.os.IBinder;

public final class ObjectWrapperProxy extends RemoteBinderProxy implements IObjectWrapper {

    public ObjectWrapperProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
