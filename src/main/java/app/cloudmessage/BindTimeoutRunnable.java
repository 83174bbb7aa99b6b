/*
 * Task that, when run, fails its connection with a timeout message.
 */
package app.cloudmessage;

public final class BindTimeoutRunnable implements Runnable {
    public final BindingConnection connection;

    @Override
    public final void run() {
        BindingConnection bindingConnection = this.connection;
        // Holding the connection's lock keeps the state check and the report from interleaving
        // with other code synchronized on the same connection.
        synchronized (bindingConnection) {
            // Only report a timeout if the connection is still binding
            if (bindingConnection.state == 1) {
                bindingConnection.report(1, "Timed out while binding");
            }
        }
    }

    public BindTimeoutRunnable(BindingConnection connection) {
        this.connection = connection;
    }
}
