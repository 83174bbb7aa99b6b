/*
 * Marker options type that the secondary sign-in client builder expects as its Api options.
 */
package signin.api.client;

import app.api.result.Api;

import androidx.annotation.Nullable;

public final class ClientOptions implements Api.ApiOptions {
  @Override
  public final boolean equals(@Nullable Object other) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
