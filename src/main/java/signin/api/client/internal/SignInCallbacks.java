/*
 * Abstract base for binder callback stubs, bound to the ISignInCallbacks interface descriptor.
 */
package signin.api.client.internal;

import app.signin.ipc.core.SignInStub;

import android.os.IInterface;

public abstract class SignInCallbacks extends SignInStub
    implements IInterface {
    public SignInCallbacks() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }
}
