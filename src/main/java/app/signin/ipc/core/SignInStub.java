/*
 * Binder stub that receives sign-in callback transactions, checks the interface token, and
 * unparcels each argument for codes 3, 4, 6, 7, 8 and 9. Only code 8 leads to further work: its
 * result is handed to a SignInResultTask posted on the client's handler, so processing leaves the
 * binder thread. Every other handled code just acknowledges with an empty reply, and unknown codes
 * return false.
 */
package app.signin.ipc.core;

import signin.api.client.internal.SignInCallbacks;
import app.signin.client.SignInClientImpl;
import app.signin.client.SignInResultTask;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

// Binder stub receiving sign-in callbacks; only the account resolution result (code 8) is acted on.
public class SignInStub extends Binder implements IInterface {

    public SignInStub(String descriptor) {
        // Registering this object under the descriptor makes queryLocalInterface return it to
        // same-process callers instead of a proxy.
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range go to Binder first; user codes must carry the interface token
        if (code > 0x00FFFFFF) {
            // Built-in transactions such as ping or dump are answered here; if Binder declines,
            // the switch below still sees the code.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Throws SecurityException when the caller's token differs, so a mismatched request
            // never reaches the switch.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // Requires the concrete subclass to implement SignInCallbacks, or this cast throws
        // ClassCastException.
        SignInCallbacks callbacks = (SignInCallbacks) this;

        switch (code) {
            case 3: {
                // Arguments must be read in the exact order the sender wrote them.
                ConnectionResult connectionResult = ParcelReader.readParcelable(data, ConnectionResult.CREATOR);
                zaa zaaValue = ParcelReader.readParcelable(data, zaa.CREATOR);
                // Writing the no-exception header lets the caller's readException return normally.
                reply.writeNoException();
                return true;
            }
            case 4: {
                Status status = ParcelReader.readParcelable(data, Status.CREATOR);
                reply.writeNoException();
                return true;
            }
            case 6: {
                Status status = ParcelReader.readParcelable(data, Status.CREATOR);
                reply.writeNoException();
                return true;
            }
            case 7: {
                Status status = ParcelReader.readParcelable(data, Status.CREATOR);
                GoogleSignInAccount account = ParcelReader.readParcelable(data, GoogleSignInAccount.CREATOR);
                reply.writeNoException();
                return true;
            }
            case 8: {
                zak zakValue = ParcelReader.readParcelable(data, zak.CREATOR);
                SignInClientImpl client = (SignInClientImpl) callbacks;
                // Posting moves the result onto the handler's looper thread instead of running it
                // on the binder thread.
                client.handler.post(new SignInResultTask(client, zakValue));
                reply.writeNoException();
                return true;
            }
            case 9: {
                zag zagValue = ParcelReader.readParcelable(data, zag.CREATOR);
                reply.writeNoException();
                return true;
            }
            default:
                // Returning false tells Binder the code was not handled.
                return false;
        }
    }
}
