/*
 * Wraps a remote IBinder as the sign-in service proxy, tagged with the ISignInService interface
 * descriptor.
 */
package signin.api.client.internal;

import app.signin.ipc.core.BinderProxyBase;

import android.os.IBinder;
import android.os.IInterface;

public final class SignInServiceProxy extends BinderProxyBase
    implements IInterface {
  public SignInServiceProxy(IBinder binder) {
    super(binder, "com.google.android.gms.signin.internal.ISignInService");
  }
}
