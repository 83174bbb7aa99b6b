/*
 * Per-thread flag whose value starts as false on every thread.
 */
package app.signin.client;

public final class BooleanThreadLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return Boolean.FALSE;
    }
}
