/*
 * Task that reports its connection as disconnected with code 2, without taking the connection's
 * lock or checking its state.
 */
package app.cloudmessage;

public final class ServiceDisconnectRunnable implements Runnable {
    public final BindingConnection connection;

    @Override
    public final void run() {
        this.connection.report(2, "Service disconnected");
    }

    public ServiceDisconnectRunnable(BindingConnection connection) {
        this.connection = connection;
    }
}
