/*
 * Runnable that reports a sign-in failure: run casts the sign-in client's client field to
 * SignInResultHandler and passes it a new ConnectionResult with code 4.
 */
package app.signin.client;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailureRunnable implements Runnable {

    public final SignInClientImpl signInClient;

    public ConnectionFailureRunnable(SignInClientImpl signInClient) {
        this.signInClient = signInClient;
    }

    @Override
    public final void run() {

        ((SignInResultHandler)signInClient.client).handleSignInFailure(
                new ConnectionResult(4));
    }
}
