/*
 * Holds the keys and builders for two sign-in client registrations. The primary pair builds
 * SignInClientImpl from SignInOptions, and the secondary pair builds it from ClientOptions.
 */
package signin.api.client;

import app.api.result.Api;
import app.signin.client.ParcelHelper;
import signin.api.client.internal.SignInClientImpl;

import com.google.android.gms.common.api.Scope;

public final class SignInApi {
  public static final Api.ClientKey<SignInClientImpl> CLIENT_KEY = new Api.ClientKey<>();
  public static final Api.ClientKey<SignInClientImpl> SECONDARY_CLIENT_KEY = new Api.ClientKey<>();

  public static final Api.ClientBuilder<SignInClientImpl, SignInOptions> CLIENT_BUILDER =
      new SignInOptionsClientBuilder();
  public static final Api.ClientBuilder<SignInClientImpl, ClientOptions> SECONDARY_CLIENT_BUILDER =
      new SignInClientBuilder();

  static {
    new Scope("profile");
    new Scope("email");
    // These checks run once at class load, after the four static fields above have been assigned,
    // so each check sees the objects already built.
    ParcelHelper.checkNotNull(CLIENT_BUILDER, "Cannot construct an Api with a null ClientBuilder");
    ParcelHelper.checkNotNull(CLIENT_KEY, "Cannot construct an Api with a null ClientKey");
    ParcelHelper.checkNotNull(
        SECONDARY_CLIENT_BUILDER, "Cannot construct an Api with a null ClientBuilder");
    ParcelHelper.checkNotNull(SECONDARY_CLIENT_KEY, "Cannot construct an Api with a null ClientKey");
  }
}
