/*
 * Options value for the primary sign-in client, with one shared INSTANCE and value-style equals
 * and hashCode.
 */
package signin.api.client;

import app.api.result.Api;
import app.signin.client.ParcelHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

public final class SignInOptions implements Api.ApiOptions {
  @NonNull
  public static final SignInOptions INSTANCE = new SignInOptions();

  @Override
  public final boolean equals(@Nullable Object other) {
    if (other == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false here.
    if (!(other instanceof SignInOptions)) {
      return false;
    }
    SignInOptions signInOptions = (SignInOptions) other;
    return ParcelHelper.objectsEqual(null, null)
        && ParcelHelper.objectsEqual(null, null)
        && ParcelHelper.objectsEqual(null, null)
        && ParcelHelper.objectsEqual(null, null)
        && ParcelHelper.objectsEqual(null, null);
  }

  @Override
  public final int hashCode() {
    // The hash comes from a fixed array of constants, so every instance hashes to the same value.
    return Arrays.hashCode(
        new Object[] {
          Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null
        });
  }
}
