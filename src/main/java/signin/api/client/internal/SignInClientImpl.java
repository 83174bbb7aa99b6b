/*
 * Sign-in client that binds to the sign-in service through ServiceClient, supplying its start
 * action, interface descriptor, minimum version and extra arguments. The session id is copied from
 * the client settings when the client is constructed. getExtraArgs adds the real client package to
 * the extras bundle when it differs from the hosting context's package. createServiceInterface
 * reuses a same-process service object when the binder has one, and otherwise wraps the binder in
 * a SignInServiceProxy.
 */
package signin.api.client.internal;

import app.account.service.ClientSettings;
import app.account.service.ServiceClient;
import app.api.result.LegacyApiOptions;
import app.api.result.LegacyConnectionFailedListener;
import signin.api.client.SignInClientApi;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SignInClientImpl extends ServiceClient
    implements SignInClientApi {
  public final ClientSettings clientSettings;

  public final Bundle extras;
  @Nullable public final Integer sessionId;
  public final boolean signInEnabled;

  public SignInClientImpl(
      @NonNull Context context,
      @NonNull Looper looper,
      @NonNull ClientSettings clientsettings,
      @NonNull Bundle bundle,
      @NonNull LegacyApiOptions apiOptions,
      @NonNull LegacyConnectionFailedListener listener) {
    super(context, looper, 44, clientsettings, apiOptions, listener);
    // Set to true and never changed, so providesAccount returns true for every instance.
    signInEnabled = true;
    clientSettings = clientsettings;
    extras = bundle;
    sessionId = clientsettings.sessionId;
  }

  @Override
  @NonNull
  public final Bundle getExtraArgs() {
    String packageName = clientSettings.packageName;
    // Report the real client package when it differs from the hosting context's package
    if (!context.getPackageName().equals(packageName)) {
      // This writes into the bundle passed to the constructor, so the caller's bundle is changed
      // and the key stays set on later calls.
      extras.putString("com.google.android.gms.signin.internal.realClientPackageName",
              clientSettings.packageName);
    }
    return extras;
  }

  @Override
  public final int getMinApkVersion() {
    return 12451000;
  }

  @Override
  public final boolean providesAccount() {
    return signInEnabled;
  }

  @NonNull
  @Override
  public final String getStartServiceAction() {
    return "com.google.android.gms.signin.service.START";
  }

  @NonNull
  @Override
  public final String getServiceDescriptor() {
    // The same descriptor string is used by createServiceInterface and SignInServiceProxy.
    return "com.google.android.gms.signin.internal.ISignInService";
  }

  @NonNull
  @Override
  public final IInterface createServiceInterface(@NonNull IBinder binder) {
    if (binder == null) {
      return null;
    }

    // queryLocalInterface returns the local object only when the service runs in this process; a
    // remote binder yields null and gets wrapped below.
    IInterface iinterface = binder.queryLocalInterface("com.google.android.gms.signin.internal.ISignInService");
    IInterface proxy;
    if (iinterface instanceof SignInServiceProxy) {
      proxy = iinterface;
    } else {
      proxy = new SignInServiceProxy(binder);
    }
    return proxy;
  }
}
