/*
 * Binder interface for an object wrapper with a stub base class whose asInterface picks a local
 * object or a remote proxy.
 */
package app.signin.ipc.dynamic;

import app.signin.ipc.remote.RemoteBinderStub;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.NonNull;

public interface IObjectWrapper extends IInterface {

    abstract class ObjectWrapperStub extends RemoteBinderStub implements IObjectWrapper {

        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        @NonNull
        public static IObjectWrapper asInterface(@NonNull IBinder binder) {
            // A null binder yields null despite the annotation.
            if (binder == null) {
                return null;
            }
            // Within the same process the stub registered itself, so the local object is returned
            // and no binder transaction is needed.
            IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (local instanceof IObjectWrapper) {
                return (IObjectWrapper) local;
            }
            // Cross-process binders get wrapped in a proxy carrying the same descriptor.
            return new ObjectWrapperProxy(binder);
        }
    }
}
