/*
 * Builder registered as the secondary sign-in client builder, which receives the untyped options
 * argument of the generic builder contract.
 */
package signin.api.client;

import app.account.service.ClientSettings;
import app.api.result.Api;
import app.api.result.LegacyApiOptions;
import app.api.result.LegacyConnectionFailedListener;

import android.content.Context;
import android.os.Looper;

public final class SignInClientBuilder extends Api.ClientBuilder {
  @Override
  public final Api.ApiClient buildClient(
      Context context,
      Looper looper,
      ClientSettings settings,
      Object options,
      LegacyApiOptions apiOptions,
      LegacyConnectionFailedListener listener) {
    // The cast throws ClassCastException if options of any other non-null type are passed.
    ClientOptions clientoptions = (ClientOptions) options;
    throw null;
  }
}
