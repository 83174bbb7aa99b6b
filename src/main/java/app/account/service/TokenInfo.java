/*
 * Immutable value pairing a possibly null token string with a flag saying whether it is
 * persistent; both fields are final and are set once in the constructor.
 */
package app.account.service;

import androidx.annotation.Nullable;

public final class TokenInfo {
    @Nullable
    public final String token;

    public final boolean isPersistent;

    public TokenInfo(String s,
              @Nullable String token,
              int i,
              boolean isPersistent) {
        this.token = token;
        this.isPersistent = isPersistent;
    }

}
