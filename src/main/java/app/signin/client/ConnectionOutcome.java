/*
 * Immutable pairing of a ConnectionResult with an int code.
 */
package app.signin.client;

import com.google.android.gms.common.ConnectionResult;

import java.util.Objects;

/**
 * Contains the results of connection service.
 *
 */
public final class ConnectionOutcome {

    public final ConnectionResult result;

    public final int code;

    public ConnectionOutcome(ConnectionResult result, int code) {
        // A null result fails here with a NullPointerException carrying "null reference" instead
        // of failing later on use.
        this.result = (ConnectionResult) Objects.requireNonNull(result, "null reference");
        this.code = code;
    }
}
