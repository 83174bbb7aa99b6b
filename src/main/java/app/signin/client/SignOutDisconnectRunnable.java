package app.signin.client;

import app.api.result.ApiClient;

/**
 * A runnable which disconnects the owner's client because it was signed out.
 */
public final class SignOutDisconnectRunnable implements Runnable {
    public final AppDirType owner;

    public SignOutDisconnectRunnable(AppDirType owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ApiClient client = this.owner.connection.client;
        // The reason names the client's runtime class; a client of class x.Y gives "x.Y
        // disconnecting because it was signed out."
        client.disconnect(
                client.getClass().getName()
                        + " disconnecting because it was signed out.");
    }
}
